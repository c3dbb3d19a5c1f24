/*
 * Runnable posted by StartHandler that chooses the screen shown after the splash: GuideView while
 * the firstRun preference is still true, otherwise Main. Both branches finish AppStart, so
 * pressing back does not return to the splash.
 */
package net.garralin.beautiful_eye.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import net.garralin.beautiful_eye.ui.GuideView;
import net.garralin.beautiful_eye.ui.Main;

final class LaunchTask implements Runnable
{
    final StartHandler handler;

    LaunchTask(StartHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public final void run()
    {
        final AppStart appStart = handler.activity;

        if(appStart.appContext.isFirstRun())
        {
            Intent intent = new Intent(appStart, GuideView.class);
            SharedPreferences.Editor editor = appStart.appContext.getSharedPreferences("gexingdingzhi", Context.MODE_PRIVATE).edit();
            editor.putBoolean("firstRun", false);
            // commit writes firstRun=false synchronously before the guide starts, so the guide
            // appears only once per install.
            editor.commit();
            appStart.startActivity(intent);
            appStart.finish();
        }
        else
        {
            Intent intent = new Intent(appStart, Main.class);
            appStart.startActivity(intent);
            appStart.finish();
        }
    }
}
