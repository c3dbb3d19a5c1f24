package net.garralin.beautiful_eye.ui;

import android.widget.CompoundButton;

final class MainHCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final Main mainActivity;

    MainHCheckedListener(Main mainActivity) {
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
