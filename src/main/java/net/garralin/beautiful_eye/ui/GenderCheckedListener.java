/*
 * Writes the checked gender into PersonInfor's userInfo as a code string.
 */
package net.garralin.beautiful_eye.ui;

import android.widget.RadioGroup;

import net.garralin.beautiful_eye.R;

final class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final PersonInfor activity;

    GenderCheckedListener(PersonInfor activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {

            // rb_male gives "0"; any other id, including the -1 a cleared RadioGroup reports,
            // gives "1".
            if (checkedId == R.id.rb_male) {
                activity.userInfo.setGender("0");
            } else {
                activity.userInfo.setGender("1");
            }
        
    }

}
