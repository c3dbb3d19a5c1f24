/*
 * Records the user's myopia answer by writing "1" or "0" into the PersonInfor activity's userInfo
 * each time the radio group's selection changes.
 */
package net.garralin.beautiful_eye.ui;

import android.widget.RadioGroup;

import net.garralin.beautiful_eye.R;

final class MyopiaCheckedListener implements RadioGroup.OnCheckedChangeListener{

    final PersonInfor activity;
    
    MyopiaCheckedListener(PersonInfor activity) {
        this.activity=activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup arg0, int checkedId) {
            // Any other id, including -1 when the group is cleared, stores "0".
            if (checkedId== R.id.rb_myopia) {
                activity.userInfo.setIfmyopia("1");
            } else {
                activity.userInfo.setIfmyopia("0");
            }
        
    }

}
