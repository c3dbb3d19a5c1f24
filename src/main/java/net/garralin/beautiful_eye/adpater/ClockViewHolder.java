/*
 * Holds one clock row's label, time button, check box and list position, filled in by
 * ClockListAdapter.getView.
 */
package net.garralin.beautiful_eye.adpater;

import android.widget.Button;
import android.widget.CheckBox;

public final class ClockViewHolder {
	final ClockListAdapter adapter;
	Button label;
	public int position;
	Button timeButton;
	CheckBox checkBox;
	
	public ClockViewHolder(ClockListAdapter adapter){
		this.adapter = adapter;
		this.label = null;
		this.position = 0;
		this.timeButton = null;
	}

}
