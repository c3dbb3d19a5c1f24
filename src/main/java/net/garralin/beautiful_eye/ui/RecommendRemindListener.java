/*
 * Opens the `Remind` screen with the current `recommendList` under "clock". It sets
 * `AppContext.syncing` to true before starting it; `RemindSubmitTask` clears that flag after
 * rescheduling alarms.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Intent;
import android.view.View;

import net.garralin.beautiful_eye.app.AppContext;

final class RecommendRemindListener implements View.OnClickListener {

	final TuiJianFangAn activity;

	RecommendRemindListener(TuiJianFangAn activity) {
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
			Intent intent = new Intent(activity, Remind.class);
			intent.putExtra("clock", activity.recommendList);
			AppContext.syncing = true;
			activity.startActivity(intent);

		
		
		
	}

}
