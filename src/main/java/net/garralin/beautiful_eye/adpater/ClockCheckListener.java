/*
 * Turns a clock row's reminder on or off. When the row's check box changes, the model at the
 * captured position in the adapter's shared items list gets alarm state 1 if checked or 0 if not.
 * The app-wide syncing flag is also raised.
 */
package net.garralin.beautiful_eye.adpater;

import android.util.Log;
import android.widget.CompoundButton;

import net.garralin.beautiful_eye.app.AppContext;
import net.garralin.beautiful_eye.model.EyeProtectionMethod;

final class ClockCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ClockListAdapter adapter;
	/**
	 * Fixed at creation, so this listener always edits whatever model sits at this index of the
	 * list.
	 */
	private final int position;
	
	ClockCheckListener(ClockListAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Raised on every change, unchecking included; nothing here clears it.
		AppContext.syncing = true;
		
		if (isChecked) {
			((EyeProtectionMethod) adapter.items.get(position)).setAlarmState(1);
			// Logs position, name and new state run together with no separators, for example
			// "2Rest1".
			Log.d("LIST CLCOK", position+((EyeProtectionMethod) adapter.items.get(position)).getName()+((EyeProtectionMethod) adapter.items.get(position)).getAlarmState());
		} else {
			((EyeProtectionMethod) adapter.items.get(position)).setAlarmState(0);
			Log.d("LIST CLCOK", position+((EyeProtectionMethod) adapter.items.get(position)).getName()+((EyeProtectionMethod) adapter.items.get(position)).getAlarmState());
		}
	}
}
