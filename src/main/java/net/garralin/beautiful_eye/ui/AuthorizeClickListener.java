package net.garralin.beautiful_eye.ui;

import android.view.View;

// 对微信进行授权
final class AuthorizeClickListener implements View.OnClickListener {

    final JiFenJiangLi activity;
    
    AuthorizeClickListener(JiFenJiangLi activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        com.social.share.auth.weixin.WeixinManager weixinManager = com.social.share.auth.weixin.WeixinManager.getInstance();
        activity.sharePopup.dismiss();
        activity.shareButton.setClickable(true);
        if (weixinManager.isRegistered(activity)) {
            new ShareDialog(activity, 1, activity.SHARE_CONTENT).show();
        } else {
            weixinManager.register(activity);
        }
    }
}
