/*
 * Opens `EyeProtectionMethodDetail` for a tapped recommendation. It passes the whole
 * `recommendList` as "arrayList" plus the tapped position, so the detail screen picks the item
 * itself. The activity is reached through the handler's field.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class RecommendItemClickListener implements AdapterView.OnItemClickListener {

	final RecommendHandler handler;

	RecommendItemClickListener(RecommendHandler handler) {
		this.handler=handler;
	}

	@Override
	public final void onItemClick(AdapterView arg0, View arg1, int pos, long arg3) {

		Intent intent = new Intent(handler.activity, EyeProtectionMethodDetail.class);
		intent.putExtra("arrayList", handler.activity.recommendList);
		intent.putExtra("position", pos);
		handler.activity.startActivity(intent);
	}

}
