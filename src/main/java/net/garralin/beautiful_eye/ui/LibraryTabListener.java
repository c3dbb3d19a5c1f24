/*
 * Bottom tab handler for the health library screen. Picking another tab starts that screen and
 * finishes this one, so the library is not left on the back stack.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Intent;
import android.widget.RadioGroup;

import net.garralin.beautiful_eye.R;

final class LibraryTabListener implements RadioGroup.OnCheckedChangeListener {
    final HealthyLibrary activity;

    LibraryTabListener(HealthyLibrary library) {
        this.activity = library;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Intent intent;
        // radio_button2 has no case here, so checking it starts nothing. Buttons 1, 3 and 4 open
        // Main, Remind and Config.
        switch(checkedId) {
            case R.id.radio_button1: {
                intent = new Intent(this.activity, Main.class);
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
            case R.id.radio_button4: {
                intent = new Intent(this.activity, Config.class);
                this.activity.startActivity(intent);
                this.activity.finish();
                break;
            }
        }
    }
}
