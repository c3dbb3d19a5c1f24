/*
 * Writes each checked change of the toggle it listens to into Main's acupointChecked flag, leaving
 * the field equal to the last state reported.
 */
package net.garralin.beautiful_eye.ui;

import android.widget.CompoundButton;

final class AcupointCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final Main mainActivity;

    AcupointCheckedListener(Main mainActivity) {
        this.mainActivity=mainActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btnView, boolean checked) {
        if (checked == true) {
            mainActivity.acupointChecked = true;
        } else {
            mainActivity.acupointChecked = false;
        }
    }

}
