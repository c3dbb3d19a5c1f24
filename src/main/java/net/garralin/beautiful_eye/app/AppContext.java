/*
 * Application subclass holding process-wide flags and small helpers: a toast for network errors,
 * the telephony device id, and the login and first-run flags read from the "gexingdingzhi" shared
 * preferences. onCreate installs a CrashHandler as the process's default uncaught exception
 * handler, so an uncaught throwable on any thread without its own handler ends up there.
 */
package net.garralin.beautiful_eye.app;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import net.garralin.beautiful_eye.R;

public class AppContext extends Application
{
    public static boolean started = false;
    public static boolean ready = false;
    public static boolean syncing = false;

    private static boolean loggedIn = false;

    public static void showNetError(Context context)
    {
        Toast.makeText(context, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    public static String getDeviceId(Context context)
    {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        return deviceId;

    }

    public final boolean isLoggedIn()
    {
        // Rereads the preference on every call and copies it into the static field; a missing key
        // counts as logged out.
        loggedIn = getSharedPreferences("gexingdingzhi",Context.MODE_PRIVATE).getBoolean("loginState", false);
        return loggedIn;
    }

    public final boolean isFirstRun() {
        // Defaults to true, so a fresh install reports a first run until LaunchTask writes false.
        boolean firstRun = getSharedPreferences("gexingdingzhi",Context.MODE_PRIVATE).getBoolean("firstRun", true);
        return firstRun;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this).asHandler());
    }

}
