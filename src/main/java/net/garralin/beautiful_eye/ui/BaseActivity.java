/*
 * Base for the app's screens that ties each activity's lifetime to AppManager and flushes
 * statistics and clears the image cache once the last one is destroyed.
 */
package net.garralin.beautiful_eye.ui;

import android.app.Activity;
import android.os.Bundle;

import com.sdk.core.StatsAgent;

import net.garralin.beautiful_eye.app.AppManager;
import net.garralin.beautiful_eye.util.ImageCacheTask;

/**
 * UI控制的基类
 */
public class BaseActivity extends Activity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removing this activity first lets the emptiness check below see only the screens still
        // open.
        AppManager.getInstance().removeActivity(this);
        // 最后一个页面关闭时提交统计数据并清理图片缓存
        if (AppManager.isStackEmpty())
        {
            StatsAgent.getInstance().flush(this.getApplicationContext());
            ImageCacheTask.clearCache();
        }
    }
}
