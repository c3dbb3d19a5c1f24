/*
 * On a click, and only when the `Register` screen's input validates, copies the username, password
 * and email into the screen's fields and starts a `RegisterThread` with them. `RegisterHandler`
 * later reads username and password from those same fields.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;

final class RegisterClickListener implements View.OnClickListener {

	final Register register;

	RegisterClickListener(Register register) {
		this.register=register;
	}

	@Override
	public final void onClick(View v) {
		if (register.validateInput()) {

			register.username = register.userNameEdit.getText().toString();
			register.password = register.passwordEdit.getText().toString();
			register.email = register.emailEdit.getText().toString();
			RegisterThread regThead = new RegisterThread(register, register.username, register.password, register.email);
			regThead.start();
		}

	}

}
