/*
 * Uncaught exception handler that logs the throwable under the "AppException" tag and then kills
 * the current process. asHandler returns a new instance bound to the same AppContext, which
 * AppContext.onCreate installs as the default handler.
 */
package net.garralin.beautiful_eye.app;

import android.util.Log;

public final class CrashHandler extends Exception implements Thread.UncaughtExceptionHandler {
    private AppContext appContext;

    public CrashHandler(AppContext appContext) {
        this.appContext=appContext;
    }

    public final Thread.UncaughtExceptionHandler asHandler() {
        return new CrashHandler(appContext);
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Log.d("AppException", "出现未捕捉异常", throwable);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
