/*
 * Shows eye-protection methods as swipeable pages and lets the user share the current one.
 * onCreate reads the list from the arrayList extra and the start page from the position extra,
 * builds one page per method with its own header, text and asynchronously loaded image, and hands
 * the pages to a MyPagerAdapter. showSharePopup creates the share popup on first use and reuses
 * it, onPause dismisses it, and getShareText builds the message from whichever page the pager
 * shows. onActivityResult handles the authorization result for request code 2.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.app.main.share.tencent.OAuthInfoKeeper;
import com.app.main.share.tencent.OAuthManager;

import java.util.ArrayList;
import java.util.List;

import net.garralin.beautiful_eye.R;
import net.garralin.beautiful_eye.adpater.MyPagerAdapter;
import net.garralin.beautiful_eye.model.EyeProtectionMethod;
import net.garralin.beautiful_eye.util.ImageCacheTask;

/**
 * 保护眼睛方法详细信息
 */
public class EyeProtectionMethodDetail extends BaseActivity
{

    ArrayList methods;

    PopupWindow sharePopup;

    private TextView titleText;

    private TextView methodDetailText;

    private ImageView methodImage;

    private LayoutInflater inflater;
    
    ViewPager viewPager;

    /**
     * Holds one inflated page per entry of methods in the same order, so pager index i matches
     * methods.get(i).
     */
    private List pages = new ArrayList<View>(); // 所有页面的列表

    /** 初始显示页面的位置 */
    private int initialPosition;
    
    private Handler handler = new DetailHandler(EyeProtectionMethodDetail.this);

    String logTag = "EyeProtectionMethodDetail";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.method_detail);
        //获取传递过来的值
        Intent intent = this.getIntent();
        this.methods = (ArrayList) intent.getSerializableExtra("arrayList");
        // Defaults to 0 when absent, as when Clock passes a single-entry list.
        this.initialPosition = intent.getIntExtra("position",0);

        this.viewPager = (ViewPager)this.findViewById(R.id.viewpager);
        this.inflater = this.getLayoutInflater();
        // The extra must hold a list, since its size is read directly; an empty list gives a pager
        // with no pages.
        for(int i=0;i<this.methods.size();i++){
            View item = this.inflater.inflate(R.layout.method_detail_item, null);
            // These view fields are overwritten on each pass, so after the loop they point at the
            // last page's views, not the current one.
            methodImage = (ImageView)item.findViewById(R.id.method_image);
            methodDetailText = (TextView)item.findViewById(R.id.method_detail);
            // Each page starts its own ImageCacheTask at once, so images load for every page, not
            // only the visible one.
            new ImageCacheTask(methodImage,this).execute(((EyeProtectionMethod)methods.get(i)).getImgUri());
            methodDetailText.setText(((EyeProtectionMethod)methods.get(i)).getIntroduce());
            this.titleText = (TextView)item.findViewById(R.id.title_text);
            titleText.setText(((EyeProtectionMethod)methods.get(i)).getName());
            Button buttonright = (Button) item.findViewById(R.id.btn_headRight);
            buttonright.setText("分享");
            buttonright.setOnClickListener(new DetailShareClickListener(this));
            item.findViewById(R.id.btn_headLeft).setOnClickListener(new DetailCloseClickListener(this));
            pages.add(item);
        }

        this.viewPager.setAdapter(new MyPagerAdapter(pages));
        // ViewPager clamps the index into range, so a position past the last page shows the last
        // page.
        viewPager.setCurrentItem(this.initialPosition);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        Log.d("eye", "onpause");

        // 隐藏分享界面
        if (sharePopup != null)
            sharePopup.dismiss();

    }

    /**
     * 生成分享文字（附带当前页面介绍的前20个字）
     */
    static String getShareText(EyeProtectionMethodDetail detail)
    {
        // Uses the page the pager currently shows, so the text follows the user's swipes.
        int currentItem = detail.viewPager.getCurrentItem();
        String introduce = ((EyeProtectionMethod)detail.methods.get(currentItem)).getIntroduce();
        // At most 20 characters are kept and an ellipsis always follows: an 8-character
        // introduction is sent whole plus ..., a 50-character one as its first 20 plus ....
        String summary = introduce.substring(0, Math.min(20, introduce.length())) + "...";
        return "我正在使用无忧护眼 APP保护眼睛，个性护眼提醒小助手，还可以得积分哦。快来试试吧！" + summary;
    }

    /**
     * 显示分享对话框
     */
    public final void showSharePopup()
    {
        View parent = LayoutInflater.from(EyeProtectionMethodDetail.this).inflate(
            R.layout.view_share, null);
        // A PopupWindow that is already showing ignores showAtLocation, so it is dismissed first
        // and then shown again at the bottom, 50 px up.
        if (sharePopup != null)
        {
            sharePopup.dismiss();
            sharePopup.showAtLocation(parent, Gravity.BOTTOM, 0, 50);
        } else
        {
            // Only on the first call is the popup built around the inflated view and its four
            // buttons wired; later calls reuse this popup and its listeners.
            sharePopup = new PopupWindow(parent, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
            sharePopup.showAtLocation(parent, Gravity.BOTTOM, 0, 50);
            Button sinaWeiboButton = (Button)parent.findViewById(R.id.share_btn1);
            sinaWeiboButton.setOnClickListener(new DetailSinaWeiboClickListener(
                    EyeProtectionMethodDetail.this));
            Button tencentWeiboButton = (Button)parent.findViewById(R.id.share_btn2);
            tencentWeiboButton.setOnClickListener(new DetailTencentWeiboClickListener(EyeProtectionMethodDetail.this));
            Button weixinButton = (Button)parent.findViewById(R.id.share_btn3);
            weixinButton.setOnClickListener(new DetailWeixinClickListener(
                    EyeProtectionMethodDetail.this));
            parent.findViewById(R.id.share_btn4).setOnClickListener(
                new DetailDismissClickListener(EyeProtectionMethodDetail.this));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.d(logTag, "requestCode=" + requestCode + "resultCode=" + resultCode);
        switch (requestCode)
        {
            case 2:
                // Only result code 2 for request 2 is read; on a 0 from a() the object is saved to
                // OAuthManager and OAuthInfoKeeper, and no checkbox is touched here.
                if (resultCode == 2)
                {
                    Bundle extras = data.getExtras();
                    com.tencent.weibo.f.a oAuth = (com.tencent.weibo.f.a) extras
                            .getSerializable("oauth");
                    if (0 == oAuth.a())
                    {
                        OAuthManager.getInstance().setOauth(oAuth);
                        OAuthInfoKeeper.saveOAuthInfo(this.getApplicationContext(), oAuth);
                        Toast.makeText(this.getApplicationContext(), "绑定成功！",
                                Toast.LENGTH_SHORT).show();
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

    @Override
    protected void onResume()
    {
        super.onResume();
        Log.d("eye", "onresume");
    }

}
