/*
 * Sends JiFenJiangLi's built share text straight to WeixinShare; the popup and the share button
 * are left as they are.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;

// 分享到微信
final class RewardWeixinClickListener implements View.OnClickListener {

    final JiFenJiangLi activity;
    
    RewardWeixinClickListener(JiFenJiangLi activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        com.app.main.weixin.WeixinShare wxshare = com.app.main.weixin.WeixinShare.getInstance(activity);
        wxshare.shareText(JiFenJiangLi.buildShareText(activity));
    }
}
