/*
 * Click handler that finishes the `Remind` screen it was given.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;

final class RemindCloseListener implements View.OnClickListener {

	final Remind remind;

	RemindCloseListener(Remind remind) {
		this.remind=remind;
	}

	@Override
	public final void onClick(View v) {
		remind.finish();
	}

}
