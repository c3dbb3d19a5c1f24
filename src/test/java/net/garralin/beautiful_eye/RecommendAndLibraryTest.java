/*
 * Drives the recommendation flow, the health library, the method list's network failure, picture
 * re-download and the update offer through real activities and the test server. Screens are
 * chained by taking the Intent one screen started and passing it to the next start call, so the
 * extras "arrayList", "position", "lbid" and "clock" are the contract checked between them. kindOf
 * assumes methods are numbered in blocks of three per category, and several counts and positions
 * below depend on that layout.
 */
package net.garralin.beautiful_eye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

import net.garralin.beautiful_eye.app.AppContext;
import net.garralin.beautiful_eye.model.EyeProtectionMethod;
import net.garralin.beautiful_eye.ui.EyeProtectionMethodDetail;
import net.garralin.beautiful_eye.ui.HealthyLibrary;
import net.garralin.beautiful_eye.ui.Main;
import net.garralin.beautiful_eye.ui.MethodList;
import net.garralin.beautiful_eye.ui.Remind;
import net.garralin.beautiful_eye.ui.TuiJianFangAn;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RecommendAndLibraryTest extends AppTestBase {

    @Test
    public void profileIsSavedRestoredAndRecommendsMethodsOfTheChosenKinds() {
        // Picks the second age option, the third degree option and the first year option, and two
        // of the kind boxes, so the restore checks below can tell each group apart.
        Main main = start(Main.class);
        choose(main, R.id.rg_age, 1);
        choose(main, R.id.rg_degree, 2);
        choose(main, R.id.rg_year, 0);
        ((CheckBox) main.findViewById(R.id.cb_Xuewei)).setChecked(true);
        ((CheckBox) main.findViewById(R.id.cb_Yundong)).setChecked(true);
        // With all three groups answered and at least one kind box checked, the header button
        // moves on to the recommendation screen; the next test shows the same tap only warns when
        // no kind box is checked.
        click(main, R.id.btn_headRight);
        assertEquals(TuiJianFangAn.class, nextScreen(main));

        // A fresh Main must restore the choices from storage, because the first activity's views
        // are not reused.
        Main again = start(Main.class);
        assertEquals(1, checkedIndex(again, R.id.rg_age));
        assertEquals(2, checkedIndex(again, R.id.rg_degree));
        assertEquals(0, checkedIndex(again, R.id.rg_year));
        assertTrue(((CheckBox) again.findViewById(R.id.cb_Xuewei)).isChecked());
        // cb_Dongzuo was never checked, so it must come back unchecked rather than every box being
        // restored as set.
        assertTrue(!((CheckBox) again.findViewById(R.id.cb_Dongzuo)).isChecked());

        TuiJianFangAn list = start(TuiJianFangAn.class);
        ListView listView = list.findViewById(R.id.HuYanFangFa_show);
        waitFor("recommendations", () -> listView.getAdapter() != null);
        // Six rows for two chosen kinds matches three methods per kind.
        assertEquals(6, listView.getAdapter().getCount());
        // Position 4 is the fifth row, which falls in the second block of three (rows 3 to 5), so
        // with 穴位 and 运动 chosen it must be a 运动 method.
        listView.performItemClick(null, 4, 4);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(4, detail.getIntExtra("position", -1));
        // The detail screen receives the whole list plus the tapped position, not only the tapped
        // method.
        EyeProtectionMethod method = (EyeProtectionMethod) ((ArrayList<?>) detail.getSerializableExtra("arrayList")).get(4);
        assertEquals("运动", kindOf(method));

        // The header button on the recommendation screen hands all six recommended methods to
        // Remind under "clock".
        click(list, R.id.btn_headRight);
        Intent remind = shadowOf(list).getNextStartedActivity();
        assertEquals(Remind.class.getName(), remind.getComponent().getClassName());
        assertEquals(6, ((ArrayList<?>) remind.getSerializableExtra("clock")).size());
    }

    @Test
    public void recommendingWithAChoiceMissingOnlyWarns() {
        Main main = start(Main.class);
        choose(main, R.id.rg_age, 0);
        choose(main, R.id.rg_degree, 0);
        choose(main, R.id.rg_year, 0);
        click(main, R.id.btn_headRight);
        // nextScreen gives null, so no screen was opened.
        assertNull(nextScreen(main));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("你必须选择"));
    }

    @Test
    public void libraryCategoryListsItsMethodsAndOpensTheDetail() {
        HealthyLibrary library = start(HealthyLibrary.class);
        click(library, R.id.btn_shanshi);
        Intent open = shadowOf(library).getNextStartedActivity();
        // The diet category is sent as the string "2", which lines up with 膳食 being the second
        // block in kindOf (ids 4 to 6).
        assertEquals("2", open.getStringExtra("lbid"));

        // Starting MethodList with the very Intent the library sent checks that the extras it
        // reads are the ones the library writes.
        MethodList list = start(MethodList.class, open);
        ListView listView = list.findViewById(R.id.method_list);
        waitFor("the category's methods", () -> listView.getAdapter() != null);
        assertEquals(3, listView.getAdapter().getCount());
        listView.performItemClick(null, 2, 2);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(EyeProtectionMethodDetail.class.getName(), detail.getComponent().getClassName());
        EyeProtectionMethod method = (EyeProtectionMethod) ((ArrayList<?>) detail.getSerializableExtra("arrayList")).get(2);
        assertEquals("膳食", kindOf(method));

        EyeProtectionMethodDetail page = start(EyeProtectionMethodDetail.class, detail);
        // The pager opens on the tapped method rather than on the first page.
        assertEquals(2, ((ViewPager) page.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void listScreenShowsTheNetErrorAndClosesWhenTheServerIsDown() throws Exception {
        // Binding to port 0 gets a free port, and closing the socket at the end of the block
        // leaves that port refusing connections, a reliably unreachable server.
        try (ServerSocket closed = new ServerSocket(0)) {
            useServer(closed.getLocalPort());
        }
        Intent open = new Intent(context(), MethodList.class).putExtra("lbid", "1").putExtra("title", "穴位");
        MethodList list = start(MethodList.class, open);
        // On the failed load the list screen must finish itself, not stay open empty.
        waitFor("the list screen to close", list::isFinishing);
        assertEquals(context().getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureWhoseDownloadBreaksOffIsFetchedAgain() throws Exception {
        ArrayList<EyeProtectionMethod> methods = new ArrayList<EyeProtectionMethod>();
        methods.add(new EyeProtectionMethod());
        methods.get(0).setImgUri("http://www.app-service.example/pic/m8.png");
        Intent open = new Intent(context(), EyeProtectionMethodDetail.class).putExtra("arrayList", methods);
        // This one-shot server answers the picture request with headers promising 5000 bytes but
        // sends only four.
        try (ServerSocket breaking = new ServerSocket(0)) {
            Thread cut = new Thread(() -> {
                try (Socket s = breaking.accept()) {
                    // Reads the request first so the partial response is sent only after the app
                    // has asked.
                    s.getInputStream().read(new byte[4096]);
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 5000\r\n\r\n\u0089PNG".getBytes("ISO-8859-1"));
                    Thread.sleep(500);
                    // A zero linger time makes the close at the end of the try reset the
                    // connection, so the app sees the stream break instead of a clean end.
                    s.setSoLinger(true, 0);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
            cut.start();
            useServer(breaking.getLocalPort());
            start(EyeProtectionMethodDetail.class, open);
            // The join is capped at five seconds so a server thread that never gets a connection
            // cannot hang the test.
            cut.join(5000);
        }
        // Back on the working server, the same Intent must load the whole picture, showing the
        // broken-off bytes were not kept as a finished image.
        useServer(server.getPort());
        ImageView picture = start(EyeProtectionMethodDetail.class, open).findViewById(R.id.method_image);
        waitFor("the whole picture", () -> picture.getDrawable() != null);
    }

    @Test
    public void mainOffersANewerVersionOncePerStart() {
        server.setNewestVersion("2.0");
        // The first Main started after AppContext.started is set shows the offer; the second Main
        // in this run must not.
        AppContext.started = true;
        start(Main.class);
        waitFor("the update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(offer).getMessage().toString().contains("2.0"));

        // Clearing the recorded dialog makes the null check below prove that no new dialog was
        // shown.
        ShadowAlertDialog.reset();
        start(Main.class);
        // Idling runs any work already posted to the main thread, so a dialog shown from there
        // would be recorded before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Checks the child at index by its view id, so index counts the group's children in layout
     * order.
     */
    private static void choose(Main main, int group, int index) {
        RadioGroup radioGroup = main.findViewById(group);
        radioGroup.check(radioGroup.getChildAt(index).getId());
    }

    /**
     * Maps the checked button's id back to its position among the group's children; with nothing
     * checked the id is -1, the lookup gives null and the result is -1.
     */
    private static int checkedIndex(Main main, int group) {
        RadioGroup radioGroup = main.findViewById(group);
        return radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()));
    }

    /**
     * Works out the category from the numeric id in blocks of three: id "11" gives (11 - 1) / 3 =
     * 3, so 运动, and id "4" gives 1, so 膳食. A non-numeric id throws NumberFormatException and an id
     * above 12 runs past the array.
     */
    private static String kindOf(EyeProtectionMethod method) {
        int id = Integer.parseInt(method.getId());
        return new String[] {"穴位", "膳食", "动作", "运动"}[(id - 1) / 3];
    }
}
