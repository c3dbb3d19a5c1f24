package net.garralin.beautiful_eye.ui;

import android.widget.CompoundButton;

final class MainICheckedListener implements CompoundButton.OnCheckedChangeListener {

    final Main mainActivity;

    MainICheckedListener(Main mainActivity) {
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
