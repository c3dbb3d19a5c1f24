/*
 * Saves the Clock screen's alarm list. On a click it reschedules every alarm in `clock.clocks`
 * through the shared `AlarmScheduler`, logs the first entry's hour and minute, and confirms with a
 * short toast.
 */
package net.garralin.beautiful_eye.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import net.garralin.beautiful_eye.model.EyeProtectionMethod;
import net.garralin.beautiful_eye.util.AlarmScheduler;

final class ClockSaveListener implements View.OnClickListener {

	final Clock clock;

	ClockSaveListener(Clock clock) {
		this.clock = clock;
	}

	@Override
	public final void onClick(View v) {
		// A null or empty list returns here. That also keeps the `get(0)` calls below in range.
		if (clock.clocks == null || clock.clocks.isEmpty())
			return;
		AlarmScheduler.getInstance(clock).rescheduleAll(clock.clocks);

		Log.d("arrayList" + ((EyeProtectionMethod) clock.clocks.get(0)).getHour(),
				((EyeProtectionMethod) clock.clocks.get(0)).getMinute() + "");
		Toast.makeText(clock.getApplicationContext(),
				"闹铃信息已保存", Toast.LENGTH_SHORT).show();
	}

}
