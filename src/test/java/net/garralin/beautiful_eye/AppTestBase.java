/*
 * Base class for the Robolectric tests. Before each test it makes sure the shared AppServer is
 * running, points the JVM proxy at it, resets the reported newest version and clears static app
 * state by reflection. Its helpers start activities through a full lifecycle, click views by id,
 * read which screen an action started, and poll the main looper until a condition holds. The
 * server is kept in a static field and is not restarted between tests, which is why tests register
 * distinct user names.
 */
package net.garralin.beautiful_eye;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.function.BooleanSupplier;

import net.garralin.beautiful_eye.app.AppContext;
import net.garralin.beautiful_eye.app.AppManager;
import net.garralin.beautiful_eye.http.HttpUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.AppServer;

/**
 * Runs every test against the server stand-in, reached as the app reaches it: through the JVM's
 * HTTP proxy setting. Resets the app's own singletons, which outlive Robolectric's per-test
 * application. Native graphics decode the method pictures as a device would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    /**
     * Shared by every test in the JVM; created on first need in resetAppState and not stopped
     * here.
     */
    protected static AppServer server;

    @Before
    public final void resetAppState() throws Exception {
        if (server == null) {
            // Started with 0 as the port; the port in use is read back with getPort below.
            server = AppServer.start(0);
        }
        useServer(server.getPort());
        // Set again for every test, so a value set by one test cannot leak into the next.
        server.setNewestVersion("1.0");
        // activityStack is private static final, so it is emptied in place; otherwise AppManager
        // would keep activities from earlier tests.
        clearStatic(AppManager.class, "activityStack");
        // Nulled by name through reflection, so these classes need no compile-time visibility to
        // the tests.
        nullStatic("net.garralin.beautiful_eye.util.AlarmScheduler", "instance");
        nullStatic("com.app.main.weixin.WeixinShare", "instance");
        nullStatic("com.app.main.share.tencent.OAuthManager", "instance");
        // Static flags that also outlive the per-test application, so they are reset by hand.
        AppContext.started = false;
        AppContext.syncing = false;
    }

    /**
     * Any request that follows the JVM proxy properties then goes to this local port, whatever
     * host its URL names.
     */
    protected static void useServer(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        // Needed because the fields are private.
        field.setAccessible(true);
        ((Collection<?>) field.get(null)).clear();
    }

    private static void nullStatic(String type, String name) throws Exception {
        Field field = Class.forName(type).getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    protected static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, letting the app's threads finish. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Ten seconds of real time. Each round idles the main looper, checks the condition, then
        // sleeps 20 ms so background threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last check after the deadline, so a failure message names what was awaited.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Registers an account on the server the way Register does. */
    protected static void registerOnServer(String user, String password) throws IOException {
        HttpUtils.readStream(HttpUtils.openStream("http://www.app-service.example/service.php?me=2&username="
                + user + "&password=" + URLEncoder.encode(password, "utf-8") + "&password2="
                + URLEncoder.encode(password, "utf-8") + "&email=" + user + "@mail.cn"));
    }

    /** The state LoginHandler leaves after a successful log-in. */
    protected static void loggedInAs(String user, String password) {
        // commit writes synchronously, so a screen started next already sees the logged-in state.
        context().getSharedPreferences("gexingdingzhi", 0).edit().putBoolean("loginState", true)
                .putString("userName", user).putString("passWord", password).commit();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible before returning the activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when no click listener is set, so this also fails for a view
        // that ignores clicks.
        assertTrue("no clickable view " + id, view != null && view.performClick());
    }

    protected static Class<?> nextScreen(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Null when nothing was started or the intent has no explicit component. Robolectric's
        // getNextStartedActivity also consumes the intent, so each call sees the following one.
        return intent == null || intent.getComponent() == null ? null
                : classOf(intent.getComponent().getClassName());
    }

    private static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
