/*
 * Click handler that closes the eye-protection method detail screen by finishing the activity
 * given to its constructor.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;

final class DetailCloseClickListener implements View.OnClickListener {
    final EyeProtectionMethodDetail activity;

    DetailCloseClickListener(EyeProtectionMethodDetail detail) {
        this.activity = detail;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
