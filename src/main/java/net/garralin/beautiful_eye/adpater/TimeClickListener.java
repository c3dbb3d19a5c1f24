/*
 * Opens a 24-hour time picker when a row's time button is clicked. The picker starts at the
 * current clock time, not at the stored reminder time. It gets a TimeSetListener bound to the same
 * position and button.
 */
package net.garralin.beautiful_eye.adpater;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.Button;

import java.util.Calendar;

import net.garralin.beautiful_eye.app.AppContext;

final class TimeClickListener implements View.OnClickListener {
	final ClockListAdapter adapter;
	private final int position;
	private final Button timeButton;
	
	TimeClickListener(ClockListAdapter adapter, int position, Button timeButton){
		this.adapter = adapter;
		this.position = position;
		this.timeButton = timeButton;
	}
	
	public final void onClick(View v) {
		// Raised on the click itself, before any time is chosen, so it stays raised even if the
		// dialog is then dismissed.
		AppContext.syncing = true;
		
		Calendar calendar = Calendar.getInstance();
		int mHour = calendar.get(Calendar.HOUR_OF_DAY);
		int mMin = calendar.get(Calendar.MINUTE);
		TimePickerDialog timePickerDialog = new TimePickerDialog(
				adapter.context, new TimeSetListener(this, position, timeButton), mHour, mMin, true);
		timePickerDialog.show();
	}
}
