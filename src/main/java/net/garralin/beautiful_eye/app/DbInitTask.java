/*
 * Runnable started on a background thread by AppStart. Opening a readable database makes
 * SQLiteOpenHelper create or upgrade WYHY.db; the task then closes it and sends message 1 to the
 * activity's StartHandler to continue the launch.
 */
package net.garralin.beautiful_eye.app;

import android.util.Log;

import net.garralin.beautiful_eye.db.DatabaseHelper;

final class DbInitTask implements Runnable
{
    final AppStart activity;

    DbInitTask(AppStart activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        DatabaseHelper db = new DatabaseHelper(activity.getApplicationContext(), "WYHY.db");

        db.getReadableDatabase();
         Log.d(activity.tag,"db.getReadableDatabase();");

        db.close();
          Log.d(activity.tag,"db.close();\t");

        activity.handler.sendEmptyMessage(1);

    }
}
