/*
 * Splash screen. onCreate shows the app_start layout and sets AppContext.started. onStart runs
 * DbInitTask on a new thread, which opens the database and then signals StartHandler; one second
 * later LaunchTask opens the next screen.
 */
package net.garralin.beautiful_eye.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import net.garralin.beautiful_eye.R;

public class AppStart extends Activity
{
    Handler handler = new StartHandler(this);

    /**
     * 用来加载数据库
     */
    Runnable loadTask = new DbInitTask(this);

    String tag = "AppStart";
    AppContext appContext;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, R.layout.app_start, null);
        AppContext.started = true;
        appContext = (AppContext) getApplicationContext();
        setContentView(view);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // onStart runs again whenever the activity restarts, and each run starts another load
        // thread.
        new Thread(loadTask).start();
    }
}
