/*
 * Runnable that requests the share reward using the activity's application context, and prints any
 * IOException rather than passing it on.
 */
package net.garralin.beautiful_eye.wxapi;

import java.io.IOException;

import net.garralin.beautiful_eye.http.HttpUtils;

final class PointsRewardTask implements Runnable {
	final WXEntryActivity activity;

	PointsRewardTask(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			// Runs on the thread the activity starts, so this request stays off the main thread.
			HttpUtils.requestShareReward(activity.getApplicationContext());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
