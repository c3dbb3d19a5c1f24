/*
 * Shows the user's reward points screen. onCreate wires the header buttons, shows a progress
 * dialog and starts fetchTask on a new thread; handler and the two runnables each hold this
 * activity. buildShareText reads pointsInfo, so the share text gains the points sentence only
 * after pointsInfo has been set. showSharePopup opens a bottom popup of share targets.
 * onActivityResult stores a sign-in result returned under request code 2 and result code 2.
 */
package net.garralin.beautiful_eye.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.app.main.share.tencent.OAuthInfoKeeper;
import com.app.main.share.tencent.OAuthManager;

import net.garralin.beautiful_eye.R;
import net.garralin.beautiful_eye.model.UserInfo;

public class JiFenJiangLi extends BaseActivity
{
    TextView pointsView;
    TextView orderGradeView;
    String pointsResponse;
    Button shareButton;
    ProgressDialog progressDialog;
    String TAG = "JiFenJiangLi";
    UserInfo pointsInfo;
    PopupWindow sharePopup;

    Handler handler = new RewardHandler(this);
    Runnable fetchTask = new FetchRewardRunnable(this);
    Runnable refreshTask = new LoadRewardRunnable(this);

    // Text shared to other apps; includes the current points once they are loaded
    static String buildShareText(JiFenJiangLi activity)
    {
        // While pointsInfo is still null nothing is appended, so the shared text is the base
        // sentence alone.
        String pointsText = activity.pointsInfo != null
                ? "我的爱眼积分已累积到" + activity.pointsInfo.getCredit() + "喽"
                : "";
        return "我正在使用无忧护眼 APP保护眼睛，个性护眼提醒小助手，还可以得积分哦。快来试试吧！" + pointsText;
    }

    public final PopupWindow showSharePopup() {
        View shareView = LayoutInflater.from(this).inflate(R.layout.view_share, null);
        // Each call creates a new full-width popup and overwrites sharePopup, so only the latest
        // popup stays reachable through the field.
        sharePopup = new PopupWindow(shareView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The popup sits 50 pixels above the bottom edge.
        sharePopup.showAtLocation(shareView, Gravity.BOTTOM, 0, 50);

        // Buttons 1 to 3 each get a share listener holding this activity, and button 4 gets
        // DismissDialogClickListener.
        shareView.findViewById(R.id.share_btn1)
                .setOnClickListener(new RewardSinaWeiboClickListener(this));

        shareView.findViewById(R.id.share_btn2)
                .setOnClickListener(new RewardTencentWeiboClickListener(this));

        shareView.findViewById(R.id.share_btn3)
                .setOnClickListener(new RewardWeixinClickListener(this));

        shareView.findViewById(R.id.share_btn4).
                setOnClickListener(new DismissDialogClickListener(this));

        return sharePopup;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.d(TAG, "requestCode=" + String.valueOf(requestCode) + "resultCode=" + String.valueOf(resultCode));
        // Both codes must be 2; any other result is only logged.
        if ((requestCode == 2) && (resultCode == 2))
        {
            com.tencent.weibo.f.a oAuth = (com.tencent.weibo.f.a)data.getExtras().getSerializable("oauth");
            // The "oauth" extra is handed to OAuthManager and saved through OAuthInfoKeeper only
            // when its a() returns 0; any other value only shows the failure toast.
            if (oAuth.a() == 0)
            {
                OAuthManager.getInstance().setOauth(oAuth);
                OAuthInfoKeeper.saveOAuthInfo(getApplicationContext(), oAuth);
                Toast.makeText(getApplicationContext(), "绑定成功！", Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(getApplicationContext(), "绑定失败！", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jifenjiangli);

        pointsView = (TextView)findViewById(R.id.tv_points);
        orderGradeView = (TextView)findViewById(R.id.tv_ordergrade);
        shareButton = (Button)findViewById(R.id.btn_headRight);


        findViewById(R.id.btn_headLeft).setOnClickListener(new RewardCloseClickListener(this));

        shareButton.setText("分享");
        shareButton.setOnClickListener(new RewardShareClickListener(this));

        ((TextView)findViewById(R.id.title_text)).setText("积分奖励");

        // The dialog is shown before the thread starts, so it is already up when fetchTask runs.
        // This class never dismisses it itself.
        progressDialog = ProgressDialog.show(this, "正在获取积分", "请稍候");
        (new Thread(fetchTask)).start();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Making the share button clickable again on every pause keeps it usable after the user
        // leaves and returns, whatever state the share click left it in.
        shareButton.setClickable(true);
    }

}
