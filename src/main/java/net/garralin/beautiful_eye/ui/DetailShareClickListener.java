/*
 * Click handler that opens the share popup by calling the detail activity's showSharePopup method.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;

final class DetailShareClickListener implements View.OnClickListener {
    final EyeProtectionMethodDetail activity;

    DetailShareClickListener(EyeProtectionMethodDetail detail) {
        this.activity = detail;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showSharePopup();
    }
}
