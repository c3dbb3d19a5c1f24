/*
 * Switches from Main to another tab activity when a radio button is checked, finishing Main so the
 * new screen replaces it instead of stacking on top of it.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Intent;
import android.widget.RadioGroup;

import net.garralin.beautiful_eye.R;

final class MainRadioListener implements RadioGroup.OnCheckedChangeListener {

    final Main mainActivity;

    MainRadioListener(Main mainActivity) {
        this.mainActivity=mainActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Intent intent;
        // Only radio_button2, radio_button3 and radio_button4 navigate, to HealthyLibrary, Remind
        // and Config in that order; any other checked id does nothing.
        switch (checkedId) {
        case R.id.radio_button2:
            // 跳转到健康图书馆
            intent = new Intent(mainActivity, HealthyLibrary.class);
            mainActivity.startActivity(intent);
            // finish() after startActivity closes Main, so Back from the new screen does not
            // return to it.
            mainActivity.finish();
            break;
         case R.id.radio_button3:
             intent = new Intent(mainActivity, Remind.class);
             mainActivity.startActivity(intent);
             mainActivity.finish();
             break;
         case R.id.radio_button4:
             // 跳转到设置界面
             intent = new Intent(mainActivity, Config.class);
             mainActivity.startActivity(intent);
             mainActivity.finish();
             break;
        }
    }

}
