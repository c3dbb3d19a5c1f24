/*
 * Click handler that finishes the `Register` screen, leaving registration without sending
 * anything.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;

final class RegisterCancelListener implements View.OnClickListener {

	final Register register;

	RegisterCancelListener(Register register) {
		this.register=register;
	}

	@Override
	public final void onClick(View v) {
		register.finish();
	}

}
