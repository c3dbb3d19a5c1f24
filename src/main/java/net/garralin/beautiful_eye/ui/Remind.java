/*
 * Runs the reminder tab, which holds a list of eye-protection methods with their alarm states and
 * shows either a login form or a clock list between the header and the menu. The list comes from
 * the "clock" intent extra, or from the database when that extra is absent. onCreate builds the
 * view that matches the login state, and onStart rebuilds it when that state has changed. Leaving
 * the screen starts a background submit task when syncing is on, and two Back presses within four
 * seconds exit the app.
 */
package net.garralin.beautiful_eye.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import net.garralin.beautiful_eye.R;
import net.garralin.beautiful_eye.adpater.ClockListAdapter;
import net.garralin.beautiful_eye.adpater.ClockViewHolder;
import net.garralin.beautiful_eye.app.AppContext;
import net.garralin.beautiful_eye.app.AppManager;
import net.garralin.beautiful_eye.db.DatabaseHelper;
import net.garralin.beautiful_eye.model.EyeProtectionMethod;

public class Remind extends BaseActivity {

    private String logTag = "Remind";
    private RadioGroup radioGroup = null;
    private LayoutInflater inflater = null;
    /**
     * A raw list of EyeProtectionMethod that showDetail indexes by position; showClockView needs
     * it non-null, which onCreate guarantees.
     */
    ArrayList clockList = null;
    private RelativeLayout rootLayout = null;
    private AppContext appContext = null;
    /**
     * 显示时间列表的适配器
     */
    private ClockListAdapter clockAdapter;

    String loginUserName, loginPassword, loginUid;
    
    /**
     * Replaces whatever content layout is present with the clock settings list; removing any old
     * login or settings layout first keeps a single copy of each id inside rootLayout.
     */
    final void showClockView() {
        View view = rootLayout.findViewById(R.id.layout_login);
        if (view != null) {
            this.rootLayout.removeView(view);
        }
        View clockTimeConfig = rootLayout.findViewById(R.id.layout_remind_timeconfig);
        if (clockTimeConfig != null) {
            this.rootLayout.removeView(clockTimeConfig);
        }
        ((TextView) rootLayout.findViewById(R.id.title_text)).setText("提醒");
        findViewById(R.id.btn_headLeft).setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_headRight).setVisibility(View.INVISIBLE);

        RelativeLayout parent = rootLayout;
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // BELOW head_title and ABOVE main_menu make the layout fill exactly the space between the
        // header and the menu.
        layoutParam.addRule(RelativeLayout.BELOW, R.id.head_title);
        layoutParam.addRule(RelativeLayout.ABOVE, R.id.main_menu);
        // Inflating with rootLayout as the parent attaches the layout and returns the parent, so
        // the new layout is then found by its id.
        this.getLayoutInflater().inflate(R.layout.remind_timeconfig, parent);
        findViewById(R.id.layout_remind_timeconfig).setLayoutParams(layoutParam);
        // The lookup runs inside the inflated layout, so only that layout's own head_title is
        // hidden and the activity header stays visible.
        findViewById(R.id.layout_remind_timeconfig).findViewById(R.id.head_title).setVisibility(View.GONE);
        ListView listClock = (ListView) findViewById(R.id.remind_clock);
        for (EyeProtectionMethod method : (ArrayList<EyeProtectionMethod>) clockList) {
            Log.d(logTag, method.getName() + method.getAlarmState());
        }
        Log.d(logTag, "listClock.setAdapter" + clockList.size() + "第一次");
        clockAdapter = new ClockListAdapter(this, clockList);
        listClock.setAdapter(clockAdapter);
        Log.d(logTag, "listClock.setAdapter" + clockList.size() + "第二次");
    }

    /**
     * Does the same swap as showClockView but with the login form; the left header button closes
     * the screen through RemindCloseListener, and the login button hands both text fields to
     * RemindLoginListener.
     */
    private void showLoginView() {
        View view = rootLayout.findViewById(R.id.layout_login);
        if (view != null) {
            this.rootLayout.removeView(view);
        }
        View clockTimeConfig = rootLayout.findViewById(R.id.layout_remind_timeconfig);
        if (clockTimeConfig != null) {
            this.rootLayout.removeView(clockTimeConfig);
        }
        ((TextView) rootLayout.findViewById(R.id.title_text)).setText("登陆");
        rootLayout.findViewById(R.id.btn_headLeft).setOnClickListener(new RemindCloseListener(this));
        rootLayout.findViewById(R.id.btn_headRight).setVisibility(View.INVISIBLE);

        RelativeLayout parent = rootLayout;
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam.addRule(RelativeLayout.BELOW, R.id.head_title);
        layoutParam.addRule(RelativeLayout.ABOVE, R.id.main_menu);
        this.getLayoutInflater().inflate(R.layout.login, parent);
        findViewById(R.id.layout_login).setLayoutParams(layoutParam);
        EditText usernameEdit = (EditText) findViewById(R.id.login_edit_userName);
        EditText passwordEdit = (EditText) findViewById(R.id.login_edit_Password);
        Button loginButton = (Button) findViewById(R.id.btnlogin);
        loginButton.setOnClickListener(new RemindLoginListener(this, usernameEdit, passwordEdit));
    }

    // 处理登陆界面点击事件
    public void doOnclick(View view) {
        // btnSuibianGuangGuang closes this screen and opens Main; finish() only marks the activity
        // to close, so the startActivity after it still runs. tv_register opens Register on top of
        // this screen.
        switch (view.getId()) {
        case R.id.btnSuibianGuangGuang:
            finish();
            startActivity(new Intent(this, Main.class));
            break;
        case R.id.tv_register:
            startActivity(new Intent(this, Register.class));
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remind);
        appContext = (AppContext) getApplicationContext();
        inflater = getLayoutInflater();
        rootLayout = (RelativeLayout) findViewById(R.id.remind_layout);
        // 根据Intent获取传入的数组
        Intent intent = getIntent();
        // A caller may pass the list in; null means no list came with the intent, and the stored
        // list is loaded instead.
        clockList = (ArrayList) intent.getSerializableExtra("clock");
        if (clockList == null) {
            Log.d(logTag, "Remind aaaaarrayList==null");
            // 隐藏返回按钮
            Button btnBack = (Button) findViewById(R.id.btn_headLeft);
            btnBack.setVisibility(View.INVISIBLE);
            DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
            clockList = dbHelper.loadExercises();
            for (EyeProtectionMethod method : (ArrayList<EyeProtectionMethod>) clockList) {
                Log.d(logTag, "Remind aaaa" + method.getName() + method.getAlarmState());
            }
            dbHelper.close();
            Log.d(String.valueOf(clockList.size()), "______________");
        }
        // onStart runs next and finds this layout already present, so it does not build it again.
        if (!appContext.isLoggedIn()) {
            showLoginView();
        } else {
            Log.d(logTag, "setViewClock();");
            showClockView();
        }

        radioGroup = (RadioGroup) findViewById(R.id.main_radio);
        radioGroup.setOnCheckedChangeListener(new RemindTabListener(this));
    }

    private long lastBackPressTime;

    /**
     * Back is always consumed. lastBackPressTime starts at 0, so the first press only shows a
     * toast; for example, presses at 10,000 ms and 12,500 ms are 2,500 ms apart, within 4,000, and
     * exit, while a second press at 15,000 ms would show the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retValue;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastBackPressTime) > (4 * 1000)) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else { // 退出程序
                AppManager.finishAllActivities();
                AppManager.exit();
            }
            retValue = true;
        } else {
            retValue = super.onKeyDown(keyCode, event);
        }
        return retValue;
    }

    /**
     * 点击进入具体疗法的详细页面
     */
    public void showDetail(View view) {
        // Expects the clicked view's parent to carry a ClockViewHolder tag whose position indexes
        // clockList.
        ClockViewHolder holder = (ClockViewHolder) (((View) view.getParent()).getTag());
        Intent toDetail = new Intent(this, EyeProtectionMethodDetail.class);
        // Only the chosen method goes in, as a one-element list under "arrayList"; unlike
        // MethodItemClickListener, no "position" extra is put.
        ArrayList list = new ArrayList<EyeProtectionMethod>();
        list.add(clockList.get(holder.position));
        toDetail.putExtra("arrayList", list);
        startActivity(toDetail);
    }

    /**
     * Both are created during construction with this activity, before onCreate runs;
     * backgroundTask is the one that onPause starts.
     */
    Handler handler = new RemindLoginHandler(this);

    Runnable backgroundTask = new RemindSubmitTask(this);

    ProgressDialog progressDialog;

    @Override
    protected void onPause() {
        super.onPause();
        // Each qualifying pause starts a new thread running the same RemindSubmitTask, and nothing
        // here waits for it, so the activity may be gone before it finishes.
        if ((clockList != null) && (clockList.size() > 0) && AppContext.syncing) {
            Log.d(logTag, "arrayList!=null&&arrayList.size()="+String.valueOf(clockList.size()) );
            Thread thread = new Thread(backgroundTask);
            thread.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marks this tab as checked; RadioGroup calls the RemindTabListener set in onCreate only
        // when the checked id actually changes.
        radioGroup.check(R.id.radio_button3);
        // Rebuilds only when the expected layout is missing: for example, after logging in the
        // settings layout is absent, so showClockView runs and removes the login form.
        if (!appContext.isLoggedIn()) {
            // 显示登录界面
            View view = findViewById(R.id.layout_login);
            if (view == null) {
                showLoginView();
            }
        } else {
            // 显示时间配置界面
            View view = findViewById(R.id.layout_remind_timeconfig);
            if (view == null) {
                showClockView();
            }
        }
    }
}
