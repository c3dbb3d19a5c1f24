/*
 * Builds one reminder row for each model in the items list. Each row shows a label with the
 * model's name, a check box set from its alarm state, and a time button showing hour and minute.
 * Each row gets a TimeClickListener and a ClockCheckListener bound to its position, and those
 * listeners write changes straight back into the models. Every built row is also kept in views, so
 * getItem returns a row View, not a model.
 */
package net.garralin.beautiful_eye.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import net.garralin.beautiful_eye.R;
import net.garralin.beautiful_eye.model.EyeProtectionMethod;

/**
 * 
 * <p>
 * Description: 提醒设定中，多个提醒项的适配器
 * </p>
 */

public final class ClockListAdapter extends BaseAdapter implements ListAdapter {

	public ArrayList pending;
	private static String logTag = "ListClockAdapter";

	/**
	 * Rows indexed by list position, filled by getView and read by getItem.
	 */
	private List views;
	/**
	 * Package-private so the row listeners can read and change the models directly.
	 */
	ArrayList items;
	private LayoutInflater inflater = null;
	Context context;

	public ClockListAdapter(Context ctx, ArrayList items) {
		this.items = items;
		this.pending = new ArrayList();
		this.views = new ArrayList();
		this.context = ctx;
		inflater = LayoutInflater.from(ctx);
	}

	public final int getCount() {
		return items.size();
	}

	/**
	 * Returns the stored row, not the model. If getView has not yet built a row at this position,
	 * this gives null or throws IndexOutOfBoundsException.
	 */
	public final Object getItem(int position) {
		return views.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * convertView is ignored: every call inflates a new row with a new holder and new listeners,
	 * so a recycled row never keeps an old position.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		ClockViewHolder holder = new ClockViewHolder(this);
		View rowView = inflater.inflate(R.layout.remind_timeconfig_item,
				null);
		holder.label = (Button) rowView.findViewById(R.id.clock_item_text);
		holder.timeButton = (Button) rowView.findViewById(R.id.buttonTime);
		holder.checkBox = (CheckBox) rowView
				.findViewById(R.id.cb_clock_switch);
		rowView.setTag(holder);

		holder = (ClockViewHolder) rowView.getTag();
		holder.position = position;
		holder.label.setText(((EyeProtectionMethod) items.get(position))
				.getName());
		if (((EyeProtectionMethod) items.get(position)).getAlarmState() == 1) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		Button timeButton = holder.timeButton;
		int mHour = ((EyeProtectionMethod) items.get(position)).getHour();
		int mMin = ((EyeProtectionMethod) items.get(position)).getMinute();
		// The minute is padded to two digits and the hour is not: hour 7 and minute 5 give "7:05",
		// and 14 and 30 give "14:30".
		if (mMin < 10) {
			timeButton.setText(new StringBuilder(String.valueOf(mHour))
					.append(":0").append(mMin).toString());
		} else {
			timeButton.setText(new StringBuilder(String.valueOf(mHour))
					.append(":").append(mMin).toString());
		}
		// The button is passed along so that a picked time can be written onto this row's button.
		holder.timeButton.setOnClickListener(new TimeClickListener(this,
				position, timeButton));
		holder.checkBox.setOnCheckedChangeListener(new ClockCheckListener(this,
				position));

		// One stored row per position: a later getView for the same position replaces it.
		while (views.size() <= position)
			views.add(null);
		views.set(position, rowView);
		return rowView;
	}

}
