/*
 * Lists each method by its name only. getView reuses a recycled row when it gets one, otherwise
 * inflates the one-text-view layout, and then sets the text from the model at that position.
 * getItem returns the model.
 */
package net.garralin.beautiful_eye.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.garralin.beautiful_eye.R;
import net.garralin.beautiful_eye.model.EyeProtectionMethod;

/**
 * 
 * <p>
 * Description:护眼插件滑动页，下方 护眼方法列表 适配器
 * </p>
 */

public final class MethodNameAdapter extends BaseAdapter implements ListAdapter {
	private ArrayList items;
	private LayoutInflater inflater = null;
	private Context context;

	public MethodNameAdapter(Context ctx, ArrayList items) {
		this.items = items;
		this.context = ctx;
		inflater = LayoutInflater.from(ctx);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// Ids are positions, so an id names a slot in the list, not a particular model.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// The TextView is looked up again on every bind, because no holder is kept on the row.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.method_list_item, null);
		}
		TextView methodName = (TextView) convertView
				.findViewById(R.id.tv_method_list_item);
		// 绑定护眼方法名称
		methodName.setText(((EyeProtectionMethod) items.get(position)).getName());

		return convertView;
	}

}
