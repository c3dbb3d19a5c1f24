/*
 * Keeps a process-wide stack of live activities so the app can finish them all and then end its
 * own process. Screens add and remove themselves through the singleton. exitApp finishes every
 * tracked screen before killing the process.
 */
package net.garralin.beautiful_eye.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public final class AppManager
{
    private static final Stack<Activity> activityStack = new Stack<Activity>();

    private static AppManager instance;

    public static AppManager getInstance()
    {
        if (instance == null)
            instance = new AppManager();
        return instance;
    }

    public final void addActivity(Activity activity)
    {
        activityStack.add(activity);
    }

    public final void removeActivity(Activity activity)
    {
        activityStack.remove(activity);
    }

    public static boolean isStackEmpty()
    {
        return activityStack.isEmpty();
    }

    /**
     * Each screen leaves the stack in its own onDestroy.
     */
    public static void finishAllActivities()
    {
        // Iterates over a copy, so the stack can shrink while screens finish without breaking the
        // loop.
        for (Activity activity : new ArrayList<Activity>(activityStack))
            activity.finish();
    }

    public final void exitApp()
    {
        finishAllActivities();
        // Called after the finish requests, which therefore do not get to complete their lifecycle
        // before the process is killed.
        exit();
    }

    public static void exit()
    {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
