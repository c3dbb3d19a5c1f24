/*
 * Click handler that closes the disclaimer screen by finishing the Disclaimer activity given at
 * construction.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;

final class DisclaimerCloseListener implements View.OnClickListener {
    final Disclaimer activity;

    DisclaimerCloseListener(Disclaimer disclaimer) {
        this.activity = disclaimer;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
