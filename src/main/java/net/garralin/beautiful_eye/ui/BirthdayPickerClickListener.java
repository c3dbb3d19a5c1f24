/*
 * Opens a date picker over PersonInfor and sends the chosen date to a BirthdayDateSetListener,
 * which reaches the activity back through this listener's activity field.
 */
package net.garralin.beautiful_eye.ui;

import android.app.DatePickerDialog;
import android.view.View;

//点击 出生日期时间选取工具
final class BirthdayPickerClickListener implements View.OnClickListener {

    final PersonInfor activity;
    
    BirthdayPickerClickListener(PersonInfor activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View arg0) {
        // The initial selection is 8 September 2008, because the month argument counts from 0.
        DatePickerDialog dateDialog = new DatePickerDialog(activity, new BirthdayDateSetListener(this),
                2008, 8, 8);
        dateDialog.show();
    }
}
