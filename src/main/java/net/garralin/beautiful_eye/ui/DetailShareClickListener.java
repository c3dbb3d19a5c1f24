package net.garralin.beautiful_eye.ui;

import android.view.View;

import com.social.sdk.weibo.sina.SinaAuthManager;

final class DetailShareClickListener implements View.OnClickListener {
    final EyeProtectionMethodDetail activity;

    DetailShareClickListener(EyeProtectionMethodDetail detail) {
        this.activity = detail;
    }

    @Override
    public final void onClick(View view) {
        SinaAuthManager authManager = SinaAuthManager.getInstance();
        this.activity.sharePopup.dismiss();
        if(authManager.isAuthorized(this.activity)) {
            new ShareDialog(this.activity, 1, EyeProtectionMethodDetail.access$700(this.activity)).show();
        }
        else {
            authManager.authorize(this.activity);
        }
    }
}
