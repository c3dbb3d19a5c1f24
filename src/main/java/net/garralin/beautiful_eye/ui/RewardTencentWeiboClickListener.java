/*
 * Handles the OAuthManager choice in JiFenJiangLi's share popup. With authorization for the
 * application context, it opens ShareDialog type 2 and returns early. Otherwise it logs under the
 * screen's TAG and asks for authorization with 2. It neither closes the popup nor re-enables the
 * share button.
 */
package net.garralin.beautiful_eye.ui;

import android.util.Log;
import android.view.View;

// 对微博进行授权
final class RewardTencentWeiboClickListener implements View.OnClickListener {

    final JiFenJiangLi activity;
    
    RewardTencentWeiboClickListener(JiFenJiangLi activity) {
        this.activity= activity;
    }

    @Override
    public final void onClick(View view) {
        com.app.main.share.tencent.OAuthManager weiboMgr = com.app.main.share.tencent.OAuthManager.getInstance();
        if (weiboMgr.isAuthorized(activity.getApplicationContext())) {
            new ShareDialog(activity, 2, JiFenJiangLi.buildShareText(activity)).show();
            return;
        }
        Log.d(activity.TAG, "腾讯微博授权开始");
        weiboMgr.authorize(activity, 2);
    }
}
