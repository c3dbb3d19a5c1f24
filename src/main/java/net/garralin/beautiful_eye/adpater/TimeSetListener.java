/*
 * Saves a picked time into the model at the captured position and writes it onto the row's button,
 * in the same form ClockListAdapter uses.
 */
package net.garralin.beautiful_eye.adpater;

import android.app.TimePickerDialog;
import android.widget.Button;
import android.widget.TimePicker;

import net.garralin.beautiful_eye.model.EyeProtectionMethod;

final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
	final TimeClickListener clickListener;
	private final int position;
	private final Button button;
	
	TimeSetListener(TimeClickListener clickListener, int position, Button button){
		this.clickListener = clickListener;
		this.position = position;
		this.button = button;
	}
	
	/**
	 * Only hour and minute change; the alarm state is left as it was.
	 */
	public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		((EyeProtectionMethod) clickListener.adapter.items.get(position)).setHour(hourOfDay);
		((EyeProtectionMethod) clickListener.adapter.items.get(position)).setMinute(minute);

		// Only the minute is padded: 9 and 5 give "9:05", and 21 and 45 give "21:45".
		if (minute < 10) {
			button.setText(new StringBuilder(String.valueOf(hourOfDay))
					.append(":0").append(minute).toString());
		} else {
			button.setText(new StringBuilder(String.valueOf(hourOfDay))
					.append(":").append(minute).toString());
		}
	}
}
