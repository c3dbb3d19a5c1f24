/*
 * Shows each eye protection method as an image with a name button. Rows are recycled through the
 * view passed in. A ViewHolder stored as the row's tag caches both child views, so findViewById
 * runs only when a row is first inflated. Every bind starts a new ImageCacheTask, which gets the
 * holder's ImageView and the item's image URI.
 */
package net.garralin.beautiful_eye.adpater;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;

import net.garralin.beautiful_eye.R;
import net.garralin.beautiful_eye.util.ImageCacheTask;
import net.garralin.beautiful_eye.model.EyeProtectionMethod;

/**
 * 
 * <p>
 * Description:护眼插件滑动页，中 护眼方法列表 适配器
 * </p>
 */

public final class MethodItemAdapter extends BaseAdapter {
	private ArrayList items;
	private LayoutInflater inflater = null;
	private Context context;

	public MethodItemAdapter(Context ctx, ArrayList items) {
		this.items = items;
		this.context = ctx;
		inflater = LayoutInflater.from(ctx);
	}

	public final int getCount() {
		return items.size();
	}

	/**
	 * Unlike ClockListAdapter, this returns the model itself.
	 */
	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		Log.d("getView  position=", String.valueOf(position));
		ViewHolder holder;
		// A null view means there is no row to reuse; only then is the layout inflated and the
		// holder attached.
		if (view == null) {
			holder = new ViewHolder(this);
			view = inflater.inflate(R.layout.method_item, null);
			holder.image = (ImageView) view.findViewById(R.id.img_HuYanFangFa);
			holder.button = (Button) view.findViewById(R.id.btn_HuYanFangFa);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		String uri = ((EyeProtectionMethod) items.get(position)).getImgUri();
		// A task is created and run on every bind, recycled rows included; each task gets the same
		// ImageView the row now shows.
		ImageCacheTask imageCacheTask = new ImageCacheTask(holder.image,
				context);
		imageCacheTask.execute(uri);

		Log.d("sssss", ((EyeProtectionMethod) items.get(position)).getImgUri());
		holder.button.setText(((EyeProtectionMethod) items.get(position))
				.getName());
		return view;
	}
}
