/*
 * Copies the new checked state of its compound button into Main's actionChecked field; the button
 * argument is ignored, so only the boolean matters.
 */
package net.garralin.beautiful_eye.ui;

import android.widget.CompoundButton;

final class ActionCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final Main mainActivity;

    ActionCheckedListener(Main mainActivity) {
        this.mainActivity=mainActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btnView, boolean checked) {
        if (checked == true) {
            mainActivity.actionChecked = true;
        } else {
            mainActivity.actionChecked = false;
        }
    }

}
