/*
 * Handles the SinaWeiboUtils share choice on EyeProtectionMethodDetail. It opens a ShareDialog of
 * type 1 with the detail's share text when authorization already exists, and otherwise starts
 * authorization with no listener.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;

import com.sdk.core.weibo.sina.SinaWeiboUtils;

final class DetailSinaWeiboClickListener implements View.OnClickListener {
    final EyeProtectionMethodDetail activity;

    DetailSinaWeiboClickListener(EyeProtectionMethodDetail detail) {
        this.activity = detail;
    }

    @Override
    public final void onClick(View view) {
        SinaWeiboUtils authManager = SinaWeiboUtils.getInstance();
        // The popup is closed before the branch, so it goes away in both the dialog case and the
        // authorization case.
        this.activity.sharePopup.dismiss();
        if(authManager.isAuthorized(this.activity)) {
            new ShareDialog(this.activity, 1, EyeProtectionMethodDetail.getShareText(this.activity)).show();
        }
        else {
            authManager.authorize(this.activity, null);
        }
    }
}
