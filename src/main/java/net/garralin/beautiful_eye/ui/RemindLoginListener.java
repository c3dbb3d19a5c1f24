/*
 * Handles the login button on the `Remind` screen. It copies the typed username and password into
 * the screen's `loginUserName` and `loginPassword`, and records a statistics event labelled with
 * the username. It then shows a progress dialog and starts a `RemindLoginThread`. The dialog is
 * stored on the screen so `RemindLoginHandler` can dismiss it when a reply or an error arrives.
 */
package net.garralin.beautiful_eye.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import com.sdk.core.StatsAgent;
import com.sdk.core.StatsEvent;

import net.garralin.beautiful_eye.util.ShareUtils;

final class RemindLoginListener implements View.OnClickListener {

	final Remind remind;
	private final EditText usernameInput;
	private final EditText passwordInput;

	RemindLoginListener(Remind remind, EditText usernameInput, EditText passwordInput) {
		this.remind = remind;
		this.usernameInput = usernameInput;
		this.passwordInput = passwordInput;
	}

	@Override
	public final void onClick(View v) {

		remind.loginUserName = usernameInput.getText().toString();
		remind.loginPassword = passwordInput.getText().toString();
		StatsEvent record = ShareUtils.createShareConfig(remind
				.getApplicationContext());
		record.setEventId("21");
		record.setCategory("登陆");
		record.setEventLabel("text-username-"
				+ remind.loginUserName);

		StatsAgent.onEvent(remind.getApplicationContext(), record);

			remind.progressDialog = ProgressDialog.show(remind,
					"正在登陆", "请稍后");
			RemindLoginThread loginThread = new RemindLoginThread(remind,
					remind.getApplicationContext(), remind.loginUserName,
					remind.loginPassword);
			loginThread.start();

	}

}
