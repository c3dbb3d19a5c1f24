/*
 * Runs the settings tab, which shows either the settings list or an in-place login panel and
 * handles account binding, navigation and the double-press back exit. Layout clicks arrive in
 * doOnclick, which records a statistics event for most items before acting; the personal info and
 * points screens open only when AppContext reports a login, otherwise showLogin swaps the settings
 * scroll view for the login panel. The two Weibo checkboxes stand for the bound state: onCreate
 * seeds them from each manager, doOnclick unchecks them on unbinding, and onActivityResult checks
 * the second one after a successful result for request code 1. onStart and onKeyDown switch the
 * panel back to the settings view.
 */
package net.garralin.beautiful_eye.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.sdk.core.StatsAgent;
import com.sdk.core.StatsEvent;
import com.sdk.core.weibo.sina.SinaWeiboUtils;
import com.app.main.share.tencent.OAuthInfoKeeper;
import com.app.main.share.tencent.OAuthManager;

import net.garralin.beautiful_eye.R;
import net.garralin.beautiful_eye.app.AppContext;
import net.garralin.beautiful_eye.app.AppManager;
import net.garralin.beautiful_eye.util.ShareUtils;

/**
 * 设置页面
 */
public class Config extends BaseActivity
{
    Handler handler = new LoginHandler(this);
    
    String loginUid;
    
    ScrollView configScrollView;
    
    private RadioGroup tabRadioGroup;
    
    private TextView registerText;
    
    CheckBox sinaCheckBox;
    
    private CheckBox tengxunCheckBox;
    
    View loginView;
    
    ProgressDialog progressDialog;
    
    /**
     * Starts at 0, so the first back press always falls outside the 4000 ms window and only shows
     * the exit hint.
     */
    private long lastBackPressTime;
    
    TextView titleText;
    
    String loginUserName;
    
    String loginPassword;
    
    private AppContext appContext;
    
    private RelativeLayout setConfigLayout;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_config);
        // 实例化应用上下文
        appContext = (AppContext)this.getApplicationContext();
        // 实例化登陆页面对象
        configScrollView = (ScrollView)this.findViewById(R.id.config_layout);
        setConfigLayout = (RelativeLayout)this.findViewById(R.id.set_config_layout);
        registerText = (TextView)this.findViewById(R.id.tv_register);
        loginView = this.findViewById(R.id.sv_login);
        
        // 设置账号选框
        sinaCheckBox = (CheckBox)this.findViewById(R.id.cb_bind_sinnaWeibo);
        tengxunCheckBox = (CheckBox)this.findViewById(R.id.cb_bind_tengxunWeibo);
        SinaWeiboUtils mSinaWeiboUtils = SinaWeiboUtils.getInstance();
        // The checked state is seeded from the stored Sina authorization, and doOnclick later
        // reads the box to choose between unbinding and authorizing.
        if (mSinaWeiboUtils.isAuthorized(this.getApplicationContext()))
        {
            Log.d("oAuthXinlang", String.valueOf(mSinaWeiboUtils.isAuthorized(this.getApplicationContext())));
            sinaCheckBox.setChecked(true);
        } else
            sinaCheckBox.setChecked(false);
        if (OAuthManager.getInstance().isAuthorized(this.getApplicationContext()))
        {
            tengxunCheckBox.setChecked(true);
        } else
            tengxunCheckBox.setChecked(false);
        // 设置标题列
        titleText = (TextView)this.findViewById(R.id.title_text);
        titleText.setText("设置");
        // 隐藏按钮
        findViewById(R.id.btn_headLeft).setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_headRight).setVisibility(View.INVISIBLE);
        
        // 设置切换标签栏事件监听器
        tabRadioGroup = (RadioGroup)this.findViewById(R.id.main_radio);
        // Attached before onStart calls check, so any change of selection made by that call
        // reaches TabSwitchListener.
        tabRadioGroup.setOnCheckedChangeListener(new TabSwitchListener(this));
    }
    
    /**
     * 按钮监听方法,分发事件
     * 
     * @param v
     */
    public void doOnclick(View v)
    {
        // Stays null for the first-visit and disclaimer items, which record no statistics event.
        StatsEvent config = null;
        switch (v.getId())
        {
            case R.id.btnSuibianGuangGuang:
                // finish only schedules this activity's destruction, so Main is still started from
                // it afterwards.
                finish();
                startActivity(new Intent(Config.this, Main.class));
                break;
            
            case R.id.set_onfig_gerenxinxi:
                // 个人信息
                config = ShareUtils.createShareConfig(getApplicationContext());
                config.setEventId("31"); // 31 说明该事件属于"个人信息"点击
                config.setCategory("设置");
                StatsAgent.onEvent(getApplicationContext(), config);
                // Personal info and points share this gate: signed-in users go to the screen,
                // everyone else gets the login panel on this same activity.
                if (this.appContext.isLoggedIn())
                    startActivity(new Intent(Config.this, PersonInfor.class));
                else
                {
                    showLogin();
                }
                break;
            case R.id.set_onfig_jifenjiangli:
                // 积分奖励
                config = ShareUtils.createShareConfig(getApplicationContext());
                config.setEventId("30"); // 30 说明该事件属于"积分奖励"点击
                config.setCategory("设置");
                StatsAgent.onEvent(getApplicationContext(), config);
                if (this.appContext.isLoggedIn())
                    startActivity(new Intent(Config.this, JiFenJiangLi.class));
                else
                {
                    showLogin();
                }
                break;
            // 新浪微博绑定
            case R.id.bind_SinaWeibo:
                // 绑定新浪微博
                config = ShareUtils.createShareConfig(getApplicationContext());
                config.setEventId("36"); // 36 说明该事件属于"绑定新浪微博"点击
                config.setCategory("设置");
                StatsAgent.onEvent(getApplicationContext(), config);
                SinaWeiboUtils mSinaWeiboUtils = SinaWeiboUtils.getInstance();
                // A checked box is taken as the bound state, so the click unbinds; an unchecked
                // one starts authorization with a SinaAuthListener.
                if (sinaCheckBox.isChecked())
                {
                    // 解除新浪微博授权
                    mSinaWeiboUtils.clearAuth(this);
                    sinaCheckBox.setChecked(false);
                    // 清除cookie
                    CookieSyncManager.createInstance(Config.this.getApplicationContext());
                    // getInstance throws unless createInstance has run first, hence this order;
                    // removeAllCookie then clears every WebView cookie, not only the Weibo ones.
                    CookieSyncManager.getInstance().startSync();
                    CookieManager.getInstance().removeAllCookie();
                } else
                {
                    // 进行新浪微博授权
                    mSinaWeiboUtils.authorize(this, new SinaAuthListener(Config.this));
                }
                break;
            // 腾讯微博绑定
            case R.id.bind_tengXunWeibo:
                // 绑定腾讯微博
                config = ShareUtils.createShareConfig(getApplicationContext());
                config.setEventId("37"); // 37 说明该事件属于"绑定腾讯微博"点击
                config.setCategory("设置");
                StatsAgent.onEvent(getApplicationContext(), config);
                // Unbinding calls both clearAuth and OAuthInfoKeeper.deleteOAuthInfo before
                // unchecking the box.
                if (tengxunCheckBox.isChecked())
                {
                    OAuthManager.getInstance().clearAuth(this.getApplicationContext());
                    OAuthInfoKeeper.deleteOAuthInfo(this.getApplicationContext());
                    tengxunCheckBox.setChecked(false);
                } else
                {
                    // Request code 1 is the one onActivityResult handles for this binding.
                    OAuthManager.getInstance().authorize(this, 1);
                }
                break;

            case R.id.about:
                // 关于
                config = ShareUtils.createShareConfig(getApplicationContext());
                config.setEventId("32"); // 32 说明该事件属于"关于"点击
                config.setCategory("设置");
                StatsAgent.onEvent(getApplicationContext(), config);
                startActivity(new Intent(Config.this, About.class));
                break;
            // 免责声明
            case R.id.setconfig_layout_disclaimer:
                // 免责声明
                startActivity(new Intent(Config.this, Disclaimer.class));
                break;
            case R.id.rl_help:
                // 帮助
                config = ShareUtils.createShareConfig(getApplicationContext());
                config.setEventId("35"); // 35 说明该事件属于"帮助"点击
                config.setCategory("设置");
                StatsAgent.onEvent(getApplicationContext(), config);
                startActivity(new Intent(Config.this, GuideView.class));
                break;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request code 1 with result code 2 is handled; any other pair leaves the checkbox
        // unchanged.
        switch (requestCode)
        {
            case 1:
                if (resultCode == 2)
                {
                    Bundle extras = data.getExtras();
                    com.tencent.weibo.f.a oAuth = (com.tencent.weibo.f.a)extras.getSerializable("oauth");
                    // Only when a() returns 0 is the object stored in OAuthManager and
                    // OAuthInfoKeeper and the box checked; any other value shows the failure
                    // toast.
                    if (0 == oAuth.a())
                    {
                        OAuthManager.getInstance().setOauth(oAuth);
                        OAuthInfoKeeper.saveOAuthInfo(this.getApplicationContext(), oAuth);
                        Toast.makeText(this.getApplicationContext(), "绑定成功！",
                            Toast.LENGTH_SHORT).show();
                        tengxunCheckBox.setChecked(true);
                    } else
                    {
                        Toast.makeText(this.getApplicationContext(), "绑定失败！",
                            Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * 显示用户登陆对话框
     */
    private void showLogin()
    {
        // 隐藏设置主界面
        configScrollView.setVisibility(View.INVISIBLE);
        // 显示登陆界面
        ViewGroup view_login = (ViewGroup)setConfigLayout.findViewById(R.id.sv_login);
        // view_login is found by the same id that fills the loginView field, which onStart and
        // onKeyDown hide again.
        view_login.setVisibility(View.VISIBLE);
        TextView titleText = (TextView)this.findViewById(R.id.title_text);
        titleText.setText("登陆");
        Button headLeftBtn = (Button)this.findViewById(R.id.btn_headLeft);
        headLeftBtn.setVisibility(View.VISIBLE);
        // 添加左上角事件监听器
        headLeftBtn.setOnClickListener(new DismissPanelListener(this, view_login, headLeftBtn));
        
        // 获得提交按钮
        EditText text_userName = (EditText)this.findViewById(R.id.login_edit_userName);
        EditText text_password = (EditText)this.findViewById(R.id.login_edit_Password);
        Button btn_login = (Button)this.findViewById(R.id.btnlogin);
        // The listener gets the EditText views rather than their text; each showLogin call
        // replaces the click listeners set by an earlier call, since a view keeps only one.
        btn_login.setOnClickListener(new LoginClickListener(this, text_userName, text_password));
        // 添加注册事件监听器
        registerText.setClickable(true);
        registerText.setOnClickListener(new OpenRegisterClickListener(this));
        
    }
    
    @Override
    protected void onStart()
    {
        super.onStart();
        // 判断用户是否已登录
        if (this.appContext.isLoggedIn())
        {
            // A user who signed in while away from this screen comes back to the settings list;
            // signed-out users keep whichever panel was showing.
            titleText.setText("设置");
            loginView.setVisibility(View.INVISIBLE);
            configScrollView.setVisibility(View.VISIBLE);
        }
        // Marks this screen's tab as selected every time the activity starts.
        tabRadioGroup.check(R.id.radio_button4);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean flag = false;
        // While the login panel is visible, back closes it and restores the settings title and
        // view; flag stays false and the exit logic is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && loginView.getVisibility() == View.VISIBLE)
        {
            loginView.setVisibility(View.INVISIBLE);
            configScrollView.setVisibility(View.VISIBLE);
            titleText.setText("设置");
            findViewById(R.id.btn_headLeft).setVisibility(View.INVISIBLE);
        } else if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Two presses within 4000 ms exit: with a stored 0, a press at 10000 ms shows the hint
            // and stores 10000, a press at 12500 (gap 2500) calls exitApp, while one at 15000 (gap
            // 5000) would show the hint again.
            if ((System.currentTimeMillis() - lastBackPressTime) > 4000)
            {
                Toast.makeText(Config.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else
            {
                AppManager.getInstance().exitApp();
            }
            // The back key is reported as handled whether it showed the hint or exited.
            flag = true;
        } else
        {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
    
}
