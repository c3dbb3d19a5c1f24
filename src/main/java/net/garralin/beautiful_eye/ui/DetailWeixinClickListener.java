/*
 * Passes the detail screen's share text to the WeixinShare instance obtained for this activity; no
 * authorization check or popup handling happens here.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;

import com.app.main.weixin.WeixinShare;

final class DetailWeixinClickListener implements View.OnClickListener {
    final EyeProtectionMethodDetail activity;

    DetailWeixinClickListener(EyeProtectionMethodDetail detail) {
        this.activity = detail;
    }

    @Override
    public final void onClick(View view) {
        WeixinShare.getInstance(this.activity).shareText(EyeProtectionMethodDetail.getShareText(this.activity));
    }
}
