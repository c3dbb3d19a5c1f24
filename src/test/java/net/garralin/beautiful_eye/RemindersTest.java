/*
 * Tests the reminder screens: Remind before login, rows edited on Remind being saved, scheduled
 * and uploaded, the Clock screen's save rules, and the JSON sent for the reminder list. The tests
 * share state through the app database read with DatabaseHelper, the shadow AlarmManager and the
 * "HttpConnect" log tag, which uploaded() reads back as a record of what was sent. methods()
 * supplies two rows with ids "1" and "7", and only the second is switched on, so alarm counts and
 * request codes below follow from that pair.
 */
package net.garralin.beautiful_eye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.garralin.beautiful_eye.app.AppContext;
import net.garralin.beautiful_eye.db.DatabaseHelper;
import net.garralin.beautiful_eye.model.EyeProtectionMethod;
import net.garralin.beautiful_eye.ui.Clock;
import net.garralin.beautiful_eye.ui.EyeProtectionMethodDetail;
import net.garralin.beautiful_eye.ui.Main;
import net.garralin.beautiful_eye.ui.Register;
import net.garralin.beautiful_eye.ui.Remind;
import net.garralin.beautiful_eye.util.JsonParser;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class RemindersTest extends AppTestBase {

    @Test
    public void remindBeforeLogInOffersBrowsingAndRegistering() {
        Remind remind = start(Remind.class);
        assertNotNull(remind.findViewById(R.id.layout_login));
        click(remind, R.id.tv_register);
        assertEquals(Register.class, nextScreen(remind));
        click(remind, R.id.btnSuibianGuangGuang);
        assertEquals(Main.class, nextScreen(remind));
        assertTrue(remind.isFinishing());
    }

    @Test
    public void changedRowsAreSavedScheduledUploadedAndRingAsANotification() throws Exception {
        // The password contains + and &, characters that URL-encoded form data treats specially,
        // so the account is used with them exactly as registered.
        registerOnServer("sara01", "se+c&ret");
        loggedInAs("sara01", "se+c&ret");
        Intent fromRecommendation = new Intent(context(), Remind.class).putExtra("clock", methods());
        // Keeping the controller lets the test pause the activity later, which is the step that
        // triggers the save and upload.
        ActivityController<Remind> controller = Robolectric.buildActivity(Remind.class, fromRecommendation).setup();
        assertEquals(View.GONE, controller.get().findViewById(R.id.layout_remind_timeconfig).findViewById(R.id.head_title).getVisibility());
        ListView rows = controller.get().findViewById(R.id.remind_clock);
        // populateItems makes the ListView create its row views, without which getChildAt would
        // give null.
        shadowOf(rows).populateItems();
        View first = rows.getChildAt(0);
        first.findViewById(R.id.buttonTime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Setting 7:05 and then pressing the positive button commits the time to the first row,
        // which starts switched off.
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((CheckBox) first.findViewById(R.id.cb_clock_switch)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();

        // Pausing Remind saves the rows, schedules alarms and uploads the list; the upload is
        // awaited through the HttpConnect log, where "count":"2" shows both rows were sent.
        controller.pause();
        waitFor("the upload", () -> uploaded().contains("\"count\":\"2\""));
        assertEquals(false, AppContext.syncing);
        List<EyeProtectionMethod> saved = new DatabaseHelper(context()).loadExercises();
        assertEquals(2, saved.size());
        assertEquals(7, saved.get(0).getHour());
        assertEquals(5, saved.get(0).getMinute());
        // The first row was switched on in the list, so it is stored with alarm state 1 and the
        // 7:05 time picked above.
        assertEquals(1, saved.get(0).getAlarmState());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
        // Two alarms: the first row now switched on plus the second, which methods() already marks
        // as on.
        assertEquals(2, alarms.getScheduledAlarms().size());
        // Firing the earliest alarm's PendingIntent must post notification 100, whose tap opens
        // Remind.
        alarms.getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(100);
        assertNotNull(shown);
        assertEquals(Remind.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // Started without the "clock" extra, Remind has to load the saved rows from the database.
        Remind fromDb = start(Remind.class);
        ListView savedRows = fromDb.findViewById(R.id.remind_clock);
        shadowOf(savedRows).populateItems();
        savedRows.getChildAt(1).findViewById(R.id.clock_item_text).performClick();
        Intent detail = shadowOf(fromDb).getNextStartedActivity();
        assertEquals(EyeProtectionMethodDetail.class.getName(), detail.getComponent().getClassName());
        // The tapped second row's method 远眺 is first in the list sent to the detail screen.
        assertEquals("远眺", ((EyeProtectionMethod) ((ArrayList<?>) detail.getSerializableExtra("arrayList")).get(0)).getName());
    }

    @Test
    public void clockSavesItsRowsAndKeepsAlarmsOnlyForRowsSwitchedOn() {
        ArrayList<EyeProtectionMethod> rows = methods();
        // Both rows are now switched on, so saving must schedule two alarms.
        rows.get(0).setAlarmState(1);
        Clock clock = start(Clock.class, new Intent(context(), Clock.class).putExtra("clock", rows));
        ListView list = clock.findViewById(R.id.remind_clock);
        shadowOf(list).populateItems();
        // Laying out and populating again checks that the list hands back the same row views.
        list.requestLayout();
        shadowOf(list).populateItems();
        // The adapter's items are the row views themselves, so each row keeps its own view across
        // relayouts.
        assertSame(list.getChildAt(1), list.getAdapter().getItem(1));
        click(clock, R.id.btn_headRight);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
        assertEquals(2, alarms.getScheduledAlarms().size());

        // The same row objects are reused with the first row switched off, so the second save must
        // turn that one alarm off and keep the other.
        rows.get(0).setAlarmState(0);
        click(start(Clock.class, new Intent(context(), Clock.class).putExtra("clock", rows)), R.id.btn_headRight);
        assertEquals("闹铃信息已保存", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new DatabaseHelper(context()).loadExercises().get(0).getAlarmState());
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The remaining alarm's request code 7 matches the id of the row still switched on, which
        // keeps the two rows' alarms apart.
        assertEquals(7, shadowOf(alarms.getNextScheduledAlarm().operation).getRequestCode());

        // Saving with no "clock" extra and then with an empty list must both leave the two saved
        // rows in the database.
        click(start(Clock.class), R.id.btn_headRight);
        click(start(Clock.class, new Intent(context(), Clock.class).putExtra("clock", new ArrayList<EyeProtectionMethod>())), R.id.btn_headRight);
        assertEquals(2, new DatabaseHelper(context()).loadExercises().size());
    }

    @Test
    public void reminderListIsSentAsAJsonArrayEvenWhenEmpty() throws Exception {
        // Parsing the output as a JSONArray checks the shape as well as the second row's
        // "methodid" of "7".
        JSONArray sent = new JSONArray(JsonParser.toJson(methods()));
        assertEquals("7", sent.getJSONObject(1).getString("methodid"));
        // An empty list still gives "[]", not an empty string or null.
        assertEquals("[]", JsonParser.toJson(new ArrayList<EyeProtectionMethod>()));
    }

    /**
     * Joins every message logged under HttpConnect so a check can find a fragment whatever log
     * line it landed in.
     */
    private static String uploaded() {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HttpConnect")) {
            text.append(item.msg);
        }
        return text.toString();
    }

    private static ArrayList<EyeProtectionMethod> methods() {
        ArrayList<EyeProtectionMethod> list = new ArrayList<EyeProtectionMethod>();
        list.add(method("1", "按揉睛明穴", 0));
        list.add(method("7", "远眺", 1));
        return list;
    }

    /**
     * The introduction and picture address are built from the name and id, so each row has
     * distinct, predictable values.
     */
    private static EyeProtectionMethod method(String id, String name, int state) {
        EyeProtectionMethod method = new EyeProtectionMethod();
        method.setId(id);
        method.setName(name);
        method.setIntroduce(name + "，每天两次");
        method.setImgUri("http://www.app-service.example/pic/m" + id + ".png");
        method.setAlarmState(state);
        return method;
    }
}
