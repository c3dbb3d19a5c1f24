/*
 * Handler created in an AppStart field initializer, so it is bound to the thread that builds the
 * activity, the main thread. On DbInitTask's message 1 it posts a LaunchTask to run one second
 * later; it ignores every other code.
 */
package net.garralin.beautiful_eye.app;

import android.os.Handler;
import android.os.Message;

final class StartHandler extends Handler
{
    final AppStart activity;

    StartHandler(AppStart activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        int i = message.what;
        switch (i)
        {
            case 1:
                // 延迟一秒后跳转
                activity.handler.postDelayed(new LaunchTask(this), 1000);
                break;
        }

        super.handleMessage(message);
    }
}
