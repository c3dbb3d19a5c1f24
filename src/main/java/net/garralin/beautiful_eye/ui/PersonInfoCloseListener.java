/*
 * Click handler that closes the `PersonInfor` screen by finishing it. It keeps no state beyond
 * that screen.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;

final class PersonInfoCloseListener implements View.OnClickListener {

	final PersonInfor infor;

	PersonInfoCloseListener(PersonInfor infor) {
		this.infor=infor;
	}

	@Override
	public final void onClick(View v) {

			infor.finish();

	}

}
