/*
 * Bottom tab handler for the settings screen. Choosing another tab starts that screen and finishes
 * Config, so Config is not kept on the back stack.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Intent;
import android.widget.RadioGroup;

import net.garralin.beautiful_eye.R;

final class TabSwitchListener implements RadioGroup.OnCheckedChangeListener {
    final Config activity;

    TabSwitchListener(Config config) {
        this.activity = config;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Intent intent;
        // radio_button4 has no case here, so checking it does nothing. Buttons 1, 2 and 3 open
        // Main, HealthyLibrary and Remind.
        switch(checkedId) {
            case R.id.radio_button1: {
                intent = new Intent(this.activity, Main.class);
                this.activity.startActivity(intent);
                this.activity.finish();
                break;
            }
            case R.id.radio_button2: {
                intent = new Intent(this.activity, HealthyLibrary.class);
                this.activity.startActivity(intent);
                this.activity.finish();
                break;
            }
            case R.id.radio_button3: {
                intent = new Intent(this.activity, Remind.class);
                this.activity.startActivity(intent);
                this.activity.finish();
                break;
            }
        }
    }
}
