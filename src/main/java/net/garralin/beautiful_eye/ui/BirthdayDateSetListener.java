/*
 * Checks a birthday picked in the date dialog: dates from 1 January 1988 up to, but not including,
 * the current moment are formatted into the PersonInfor birth field, and any other date raises an
 * error toast.
 */
package net.garralin.beautiful_eye.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;

import net.garralin.beautiful_eye.util.DateFormatter;

final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    
    final BirthdayPickerClickListener clickListener;

    BirthdayDateSetListener(BirthdayPickerClickListener listener) {
        this.clickListener=listener;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        //限定日期范围从1988年到当前日期，否则显示错误信息。
        Calendar earliest = Calendar.getInstance();
        // clear() zeroes every field, so setting only the year leaves the lower bound at local
        // midnight on 1 January 1988.
        earliest.clear();
        earliest.set(Calendar.YEAR, 1988);
        Date earliestDate = earliest.getTime();
        // Date counts years from 1900 and months from 0, like the picker, so the arguments 2008,
        // 8, 8 become 8 September 2008.
        Date selectDate = new Date(year-1900, monthOfYear, dayOfMonth);
        Date today = Calendar.getInstance().getTime();
        if(!selectDate.before(earliestDate) && selectDate.before(today)) {
            clickListener.activity.birthYearEdit.setText(DateFormatter.format(selectDate)); 
        }else{
            Toast.makeText(clickListener.activity.getApplicationContext(), "你选择的日期有误", Toast.LENGTH_SHORT).show();
        }
    }
    
}
