/*
 * Mirrors every checked change of its toggle into Main's sportChecked flag; the button passed in
 * is not consulted.
 */
package net.garralin.beautiful_eye.ui;

import android.widget.CompoundButton;

final class SportCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final Main mainActivity;

    SportCheckedListener(Main mainActivity) {
        this.mainActivity=mainActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btnView, boolean checked) {
        if (checked == true) {
            mainActivity.sportChecked = true;
        } else {
            mainActivity.sportChecked = false;
        }
    }

}
