/*
 * Acts as a launcher inside a single test. It polls AppStart in 200 ms simulated steps until it
 * has asked for a next screen, then builds that screen from the same intent and idles one more
 * simulated second. Finally it walks the visible views and renders the window to a PNG.
 * AppTestBase supplies the server and the reset state before it runs.
 */
package net.garralin.beautiful_eye;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import net.garralin.beautiful_eye.app.AppStart;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (see README): launches AppStart as the launcher does, under Robolectric as the
 * host, with the server stand-in behind the HTTP proxy setting; follows the start-up to the screen
 * it lands on, prints that screen and writes it to target/app-screen.png.
 */
public class AppRunner extends AppTestBase {

    @Test
    public void run() throws Exception {
        // setup drives AppStart through create, start and resume, as a real launch would.
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        waitFor("the start-up", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // peek leaves the intent in place for getNextStartedActivity below; idleFor advances
            // the simulated clock, so delayed start-up posts can fire.
            return shadowOf(start).peekNextStartedActivity() != null;
        });
        // Robolectric only records started intents, so the next screen is built here by class
        // name, and the intent is passed on so its extras reach it.
        Intent next = shadowOf(start).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Lets delayed work posted by the new screen run before it is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName() + "  title: " + screen.getTitle());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; the native graphics mode in AppTestBase
        // makes the draw produce real pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/app-screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first, skipping any subtree that is not shown. It prints each
     * TextView with non-empty text, Buttons and EditTexts included, under its simple class name.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
