/*
 * Handles the SinaWeiboUtils choice in JiFenJiangLi's share popup. It closes the popup and
 * re-enables the share button that RewardShareClickListener disabled. It then shows buildShareText
 * in ShareDialog type 1 if authorized, or starts authorization.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;

// 对新浪微博进行授权
final class RewardSinaWeiboClickListener implements View.OnClickListener {

    final JiFenJiangLi activity;
    
    RewardSinaWeiboClickListener(JiFenJiangLi activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        com.sdk.core.weibo.sina.SinaWeiboUtils sinaWeiboUtils = com.sdk.core.weibo.sina.SinaWeiboUtils.getInstance();
        activity.sharePopup.dismiss();
        activity.shareButton.setClickable(true);
        if (sinaWeiboUtils.isAuthorized(activity)) {
            new ShareDialog(activity, 1, JiFenJiangLi.buildShareText(activity)).show();
        } else {
            sinaWeiboUtils.authorize(activity, null);
        }
    }
}
