/*
 * Click handler that dismisses the detail activity's share popup and leaves the activity itself
 * open.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;

final class DetailDismissClickListener implements View.OnClickListener {
    final EyeProtectionMethodDetail activity;

    DetailDismissClickListener(EyeProtectionMethodDetail detail) {
        this.activity = detail;
    }

    @Override
    public final void onClick(View view) {
        this.activity.sharePopup.dismiss();
    }
}
