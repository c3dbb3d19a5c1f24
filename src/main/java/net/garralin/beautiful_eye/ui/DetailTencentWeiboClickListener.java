/*
 * Handles the OAuthManager share choice on EyeProtectionMethodDetail. If the application context
 * is already authorized, it opens a ShareDialog of type 2 with the detail's share text. Otherwise
 * it logs and calls authorize with the same 2. Unlike the SinaWeiboUtils handler, it leaves the
 * share popup open.
 */
package net.garralin.beautiful_eye.ui;

import android.util.Log;
import android.view.View;

import com.app.main.share.tencent.OAuthManager;

final class DetailTencentWeiboClickListener implements View.OnClickListener {
    final EyeProtectionMethodDetail activity;

    DetailTencentWeiboClickListener(EyeProtectionMethodDetail detail) {
        this.activity = detail;
    }

    @Override
    public final void onClick(View view) {
        OAuthManager authManager = OAuthManager.getInstance();
        if(authManager.isAuthorized(this.activity.getApplicationContext())) {
            new ShareDialog(this.activity, 2, EyeProtectionMethodDetail.getShareText(this.activity)).show();
        }
        else {
            Log.d(this.activity.logTag, "腾讯微博授权开始");
            authManager.authorize(this.activity, 2);
        }
    }
}
