/*
 * Runs the health-library tab: four category buttons open MethodList with a title and a category
 * id, and a double back press within 4000 ms exits the app. doOnclick records a statistics event
 * with its own event id under the same category before adding the extras, then starts one shared
 * intent after the switch. onCreate and onStart both select this screen's tab in the bottom radio
 * group.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sdk.core.StatsAgent;
import com.sdk.core.StatsEvent;

import net.garralin.beautiful_eye.R;
import net.garralin.beautiful_eye.app.AppManager;
import net.garralin.beautiful_eye.util.ShareUtils;

/**
 * 保健库
 */
public class HealthyLibrary extends BaseActivity
{

    private RadioGroup tabGroup = null;

    /**
     * Starts at 0, so the first back press always falls outside the window and only shows the
     * hint.
     */
    private long lastBackPressTime;

    /**
     * 按钮监听方法,分发事件
     * 
     * @param v
     */
    public void doOnclick(View v)
    {
        StatsEvent config = null;
        // 选择对应的控件ID
        final Intent intent = new Intent(this, MethodList.class);
        // The intent is built before the switch and started after it, so each branch only adds its
        // extras.
        switch (v.getId())
        {
            case R.id.btn_yundong:
                config = ShareUtils.createShareConfig(getApplicationContext());
                config.setEventId("27"); // 27 说明该事件属于"运动"点击
                config.setCategory("保健库");
                StatsAgent.onEvent(getApplicationContext(), config);
                intent.putExtra("title", "运动");
                // lbid is put as a String, so reading it back needs getStringExtra; an int read
                // would only return its default.
                intent.putExtra("lbid", "4"); // 传递类型ID值
                break;
            case R.id.btn_xuewei:
                config = ShareUtils.createShareConfig(getApplicationContext());
                config.setEventId("29"); // 29 说明该事件属于"穴位"点击
                config.setCategory("保健库");
                StatsAgent.onEvent(getApplicationContext(), config);
                intent.putExtra("title", "穴位");
                intent.putExtra("lbid", "1"); // 传递类型ID值
                break;
            case R.id.btn_shanshi:
                config = ShareUtils.createShareConfig(getApplicationContext());
                config.setEventId("26"); // 26 说明该事件属于"膳食"点击
                config.setCategory("保健库");
                StatsAgent.onEvent(getApplicationContext(), config);
                intent.putExtra("title", "膳食");
                intent.putExtra("lbid", "2"); // 传递类型ID值
                break;
            case R.id.btn_dongzuo:
                config = ShareUtils.createShareConfig(getApplicationContext());
                config.setEventId("28"); // 28 说明该事件属于"动作"点击
                config.setCategory("保健库");
                StatsAgent.onEvent(getApplicationContext(), config);
                intent.putExtra("title", "动作");
                intent.putExtra("lbid", "3"); // 传递类型ID值
                break;
            default:
                break;
        }
        this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.healthylibrary);
        TextView titleText = (TextView)this.findViewById(R.id.title_text);
        titleText.setText(R.string.bottom_button2);
        // 隐藏按钮
        findViewById(R.id.btn_headLeft).setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_headRight).setVisibility(View.INVISIBLE);
        // 设置切换标签栏事件监听器
        tabGroup = (RadioGroup)this.findViewById(R.id.main_radio);
        // Attached before check, so the selection made here reaches LibraryTabListener when it
        // changes the checked button.
        tabGroup.setOnCheckedChangeListener(new LibraryTabListener(this));
        tabGroup.check(R.id.radio_button2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // A press 3000 ms after the previous hint exits; one 5000 ms after shows the hint
            // again and restarts the window.
            if ((System.currentTimeMillis() - this.lastBackPressTime) > 4000)
            {
                Toast.makeText(HealthyLibrary.this, "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show();
                this.lastBackPressTime = System.currentTimeMillis();
            } else
            {
                AppManager.getInstance().exitApp();
            }
            // Every back press is consumed here, so the default handling never finishes the
            // activity.
            flag = true;
        } else
        {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onStart()
    {
        // The tab is re-selected each time the activity starts again.
        super.onStart();
        // 选中页码
        this.tabGroup.check(R.id.radio_button2);
    }
}
