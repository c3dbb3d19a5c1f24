/*
 * Exercises moving between screens: the guide pager and its dots, switching among the four tab
 * screens through the shared radio group, the settings links, the double-back exit, and the
 * clean-up when the last screen is destroyed. Screens are started directly, and nextScreen reads
 * the intent each action produced, so targets are never actually launched.
 */
package net.garralin.beautiful_eye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import net.garralin.beautiful_eye.ui.About;
import net.garralin.beautiful_eye.ui.Config;
import net.garralin.beautiful_eye.ui.Disclaimer;
import net.garralin.beautiful_eye.ui.GuideView;
import net.garralin.beautiful_eye.ui.HealthyLibrary;
import net.garralin.beautiful_eye.ui.Main;
import net.garralin.beautiful_eye.ui.Remind;
import net.garralin.beautiful_eye.util.ImageCacheTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class NavigationTest extends AppTestBase {

    @Test
    public void guideDotsFollowThePageAndTheLastPageEntersMain() {
        GuideView guide = start(GuideView.class);
        ViewPager pager = guide.findViewById(R.id.guideview_viewpager);
        LinearLayout dots = guide.findViewById(R.id.guideview_selected_page);
        View enter = guide.findViewById(R.id.guideview_into_wyhy);
        // One dot per guide page; the enter button must show only on the last page, index 3.
        assertEquals(4, dots.getChildCount());
        pager.setCurrentItem(1);
        assertEquals(View.INVISIBLE, enter.getVisibility());
        // Dots are compared by constant state, which drawables loaded from the same resource
        // share, rather than by instance.
        assertTrue(isSelected(guide, dots.getChildAt(1)) && !isSelected(guide, dots.getChildAt(0)));
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(Main.class, nextScreen(guide));

        Config config = start(Config.class);
        // The help entry in settings reopens the guide.
        click(config, R.id.rl_help);
        assertEquals(GuideView.class, nextScreen(config));
    }

    @Test
    public void everyTabScreenOpensTheOthers() {
        Class<?>[] tabs = {Main.class, HealthyLibrary.class, Remind.class, Config.class};
        int[] buttons = {R.id.radio_button1, R.id.radio_button2, R.id.radio_button3, R.id.radio_button4};
        // Covers all 12 ordered pairs. Each tab screen is started fresh, checks another tab's
        // button, and must start that screen and finish itself.
        for (int from = 0; from < tabs.length; from++) {
            for (int to = 0; to < tabs.length; to++) {
                if (from == to) {
                    continue;
                }
                Activity screen = start(tabs[from].asSubclass(Activity.class));
                ((RadioGroup) screen.findViewById(R.id.main_radio)).check(buttons[to]);
                assertEquals(tabs[to], nextScreen(screen));
                assertTrue(screen.isFinishing());
            }
        }
    }

    @Test
    public void settingsOpenAboutAndTheDisclaimerWhichClosesFromItsHeader() {
        Config config = start(Config.class);
        click(config, R.id.about);
        assertEquals(About.class, nextScreen(config));
        click(config, R.id.setconfig_layout_disclaimer);
        assertEquals(Disclaimer.class, nextScreen(config));
        Disclaimer disclaimer = start(Disclaimer.class);
        click(disclaimer, R.id.btn_headLeft);
        assertTrue(disclaimer.isFinishing());
    }

    @Test
    public void backTwiceWithinFourSecondsExits() {
        for (Class<? extends Activity> type : new Class[] {Config.class, Main.class}) {
            // Cleared each round, so a kill recorded for Config cannot satisfy the check for Main.
            ShadowProcess.reset();
            Activity screen = start(type);
            // The first back only shows a warning toast; a second one right after must kill the
            // process and finish the screen.
            screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowProcess.wasKilled(Process.myPid()));
            screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void closingTheLastScreenFlushesTheStatsAndClearsThePictureCache() throws Exception {
        // cacheDir is a private static of ImageCacheTask, read by reflection. A one-byte file is
        // placed there as an earlier cached picture.
        Field dir = ImageCacheTask.class.getDeclaredField("cacheDir");
        dir.setAccessible(true);
        File cacheDir = (File) dir.get(null);
        cacheDir.mkdirs();
        File picture = new File(cacheDir, "old.png");
        Files.write(picture.toPath(), new byte[] {1});

        ActivityController<HealthyLibrary> library = Robolectric.buildActivity(HealthyLibrary.class).setup();
        // The sport entry's tap records a stats event, yet the log file is still absent, so the
        // event is held in memory until later.
        click(library.get(), R.id.btn_yundong);
        File log = new File(context().getFilesDir(), "stats_events.log");
        assertFalse(log.exists());
        // Destroying the only screen must append the held event, id 27 in category 保健库, to
        // stats_events.log and delete the cached picture.
        library.pause().stop().destroy();
        assertTrue(new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("id=27;category=保健库"));
        assertFalse(picture.exists());
    }

    /**
     * True when the dot's background comes from the guide_point_selected resource.
     */
    private static boolean isSelected(Activity screen, View dot) {
        return dot.getBackground().getConstantState()
                == screen.getDrawable(R.drawable.guide_point_selected).getConstantState();
    }
}
