/*
 * Click handler that finishes the `TuiJianFangAn` screen, closing it. It holds only a reference to
 * that activity.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;

final class RecommendCloseListener implements View.OnClickListener {

	final TuiJianFangAn activity;

	RecommendCloseListener(TuiJianFangAn activity) {
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
