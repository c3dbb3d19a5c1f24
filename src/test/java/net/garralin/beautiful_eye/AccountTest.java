/*
 * Drives the account screens end to end against the test server. It covers registration from
 * Config's login panel and a duplicate-name refusal, and Register's local checks that refuse input
 * before any request. It also covers log-in from Config and Remind, and loading, validating and
 * saving in PersonInfor. Tests type into EditTexts and click by id, then use waitFor, because
 * requests finish on the app's own threads. Log-in results are read back from the "gexingdingzhi"
 * preferences the app writes.
 */
package net.garralin.beautiful_eye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import net.garralin.beautiful_eye.ui.Config;
import net.garralin.beautiful_eye.ui.PersonInfor;
import net.garralin.beautiful_eye.ui.Register;
import net.garralin.beautiful_eye.ui.Remind;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestBase {

    @Test
    public void registeringFromTheSettingsLoginPanelLogsIn() {
        Config config = start(Config.class);
        click(config, R.id.set_onfig_gerenxinxi);
        // While logged out, the personal-info entry shows the sv_login panel instead of opening a
        // screen.
        assertEquals(View.VISIBLE, config.findViewById(R.id.sv_login).getVisibility());
        click(config, R.id.tv_register);
        assertEquals(Register.class, nextScreen(config));

        Register register = fillRegister("lily01", "pw1", "pw1", "lily@mail.cn");
        // The test treats Register finishing as the sign that the registration request has
        // completed.
        waitFor("registration", register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getBoolean("loginState", false));
        assertEquals("lily01", prefs().getString("userName", ""));

        // The same name a second time must be refused by the server, and the screen stays open.
        Register again = fillRegister("lily01", "pw2", "pw2", "lily@mail.cn");
        waitFor("the taken name", () -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void registerRefusesAnEmptyFieldOrMismatchedPasswordsBeforeAnyRequest() {
        fillRegister("", "pw", "pw", "a@b.cn");
        assertEquals("所填信息不能为空", ShadowToast.getTextOfLatestToast());
        fillRegister("sam01", "pw", "px", "a@b.cn");
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        fillRegister("sam01", "pw", "pw", "not-a-mail");
        assertEquals("邮箱不正确", ShadowToast.getTextOfLatestToast());
        // Exactly three toasts, one per refused form, shows that no request added a message of its
        // own; none of these cases uses waitFor.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void settingsLoginPanelLogsInAndRejectsAWrongPassword() throws Exception {
        // The account is created directly over HTTP, so this test exercises only the log-in path.
        registerOnServer("mike01", "secret");
        Config config = start(Config.class);
        // Tapping the reward entry while logged out brings up the login panel that typeLogin
        // fills.
        click(config, R.id.set_onfig_jifenjiangli);
        typeLogin(config, "mike01", "wrong");
        waitFor("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(prefs().getBoolean("loginState", false));

        typeLogin(config, "mike01", "secret");
        waitFor("the log-in", () -> prefs().getBoolean("loginState", false));
        // After log-in the panel hides, the settings layout returns, and a non-empty uid has been
        // stored.
        assertEquals(View.INVISIBLE, config.findViewById(R.id.sv_login).getVisibility());
        assertEquals(View.VISIBLE, config.findViewById(R.id.config_layout).getVisibility());
        assertFalse(prefs().getString("uid", "").isEmpty());
    }

    @Test
    public void remindLoginPanelLogsInAndShowsTheReminders() throws Exception {
        registerOnServer("nina01", "secret");
        Remind remind = start(Remind.class);
        typeLogin(remind, "nina01", "secret");
        // Success is seen as Remind swapping its login layout for the reminder list:
        // layout_remind_timeconfig appears and layout_login is gone.
        waitFor("the reminder list", () -> remind.findViewById(R.id.layout_remind_timeconfig) != null);
        assertEquals(null, remind.findViewById(R.id.layout_login));
        assertEquals("nina01", prefs().getString("userName", ""));
    }

    @Test
    public void personalInfoLoadsChecksSavesAndPicksTheBirthday() throws Exception {
        // The password contains + and &, which alter a query string unless URL-encoded, so the
        // later requests must encode it for the log-in to succeed.
        registerOnServer("olga01", "se+c&ret");
        loggedInAs("olga01", "se+c&ret");
        PersonInfor info = start(PersonInfor.class);
        // With no saved profile, the screen warns and prefills the nickname from the login name.
        waitFor("the empty profile", () -> "你还没上传过用户信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("olga01", text(info, R.id.edt_nickname));

        set(info, R.id.edt_email, "olga@mail.cn");
        set(info, R.id.edt_phone, "123");
        // Each bad field is tried while the others hold valid values, so each message belongs to
        // one check: a 3-digit phone, a 2-digit QQ, then an e-mail without @.
        assertSubmitRefused(info, "电话号码位数有误");
        set(info, R.id.edt_phone, "13800001111");
        set(info, R.id.edt_qq, "12");
        assertSubmitRefused(info, "QQ号码输入有误");
        set(info, R.id.edt_qq, "123456");
        set(info, R.id.edt_email, "olga");
        assertSubmitRefused(info, "邮箱格式有误");
        set(info, R.id.edt_email, "olga+eye@mail.cn");

        // DatePickerDialog months are zero-based: (1980, 0, 1) is refused, while (2005, 5, 9) is
        // shown as 2005-06-09.
        pickBirthday(info, 1980, 0, 1);
        assertEquals("你选择的日期有误", ShadowToast.getTextOfLatestToast());
        pickBirthday(info, 2005, 5, 9);
        assertEquals("2005-06-09", text(info, R.id.edt_birthyear));

        ((RadioGroup) info.findViewById(R.id.rg_sexselection)).check(R.id.rb_female);
        ((RadioGroup) info.findViewById(R.id.rg_ifmyopia)).check(R.id.rb_myopia);
        // With every field now valid, the header's right button uploads the profile.
        click(info, R.id.btn_headRight);
        waitFor("the save", () -> "上传个人信息数据成功".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh PersonInfor must load the saved values back, including the + in the e-mail and
        // both radio choices.
        PersonInfor reopened = start(PersonInfor.class);
        waitFor("the saved profile", () -> "13800001111".equals(text(reopened, R.id.edt_phone)));
        assertEquals("123456", text(reopened, R.id.edt_qq));
        assertEquals("olga+eye@mail.cn", text(reopened, R.id.edt_email));
        assertEquals("2005-06-09", text(reopened, R.id.edt_birthyear));
        assertEquals(R.id.rb_female, ((RadioGroup) reopened.findViewById(R.id.rg_sexselection)).getCheckedRadioButtonId());
        assertEquals(R.id.rb_myopia, ((RadioGroup) reopened.findViewById(R.id.rg_ifmyopia)).getCheckedRadioButtonId());
    }

    /**
     * Taps the birthday field to open the picker, sets the date on the latest dialog and confirms
     * it. It then idles the main looper so the toast or text update exists before the caller
     * asserts.
     */
    private static void pickBirthday(PersonInfor info, int year, int month, int day) {
        click(info, R.id.edt_birthyear);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clears earlier toasts so the latest one can only come from this submit; the refusal must
     * appear at once, with no waiting.
     */
    private static void assertSubmitRefused(PersonInfor info, String message) {
        ShadowToast.reset();
        click(info, R.id.btn_headRight);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Starts a new Register for each call, fills all four fields and taps register; callers use
     * the returned screen to check whether it finished.
     */
    private static Register fillRegister(String user, String password, String confirm, String email) {
        Register register = start(Register.class);
        set(register, R.id.edit_userName, user);
        set(register, R.id.edit_password, password);
        set(register, R.id.edit_password_confirm, confirm);
        set(register, R.id.edit_emailAddress, email);
        click(register, R.id.btn_register);
        return register;
    }

    /**
     * Works on any screen that includes the login layout ids, both Config and Remind here.
     */
    private static void typeLogin(android.app.Activity screen, String user, String password) {
        set(screen, R.id.login_edit_userName, user);
        set(screen, R.id.login_edit_Password, password);
        click(screen, R.id.btnlogin);
    }

    private static void set(android.app.Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    private static android.content.SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; this is the file where the app keeps loginState, userName,
        // passWord and uid.
        return context().getSharedPreferences("gexingdingzhi", 0);
    }
}
