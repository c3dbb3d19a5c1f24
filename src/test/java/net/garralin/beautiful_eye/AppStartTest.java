/*
 * Checks where AppStart sends the user: the first launch after the per-test reset goes to
 * GuideView, and a second launch in the same test goes to Main.
 */
package net.garralin.beautiful_eye;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import net.garralin.beautiful_eye.app.AppStart;
import net.garralin.beautiful_eye.ui.GuideView;
import net.garralin.beautiful_eye.ui.Main;

import org.junit.Test;

public class AppStartTest extends AppTestBase {

    @Test
    public void firstRunOpensTheGuideAndLaterRunsOpenMain() {
        assertEquals(GuideView.class.getName(), launch());
        assertEquals(Main.class.getName(), launch());
    }

    /**
     * Polls in 200 ms simulated steps until AppStart has started its next screen, checks that
     * AppStart finished itself, and returns the target class name.
     */
    private static String launch() {
        AppStart start = start(AppStart.class);
        waitFor("the start screen to move on", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(start).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(true, start.isFinishing());
        return next.getComponent().getClassName();
    }
}
