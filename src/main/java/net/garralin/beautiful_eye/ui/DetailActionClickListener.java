package net.garralin.beautiful_eye.ui;

import android.view.View;

final class DetailActionClickListener implements View.OnClickListener {
    final EyeProtectionMethodDetail activity;

    DetailActionClickListener(EyeProtectionMethodDetail detail) {
        this.activity = detail;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showSharePopup();
    }
}
