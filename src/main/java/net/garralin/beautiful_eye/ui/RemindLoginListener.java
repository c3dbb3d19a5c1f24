package net.garralin.beautiful_eye.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import com.a.a.a_2;
import com.a.a.e_2;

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

		remind.remindText1 = usernameInput.getText().toString();
		remind.remindText2 = passwordInput.getText().toString();
		e_2 oks = ShareUtils.createShareConfig(remind
				.getApplicationContext());
		oks.e("21");
		oks.f("登陆");
		oks.g("text-username-"
				+ remind.remindText1);

		a_2.a(remind.getApplicationContext(), oks);

			remind.progressDialog = ProgressDialog.show(remind,
					"正在登陆", "请稍后");
			RemindLoginThread loginThread = new RemindLoginThread(remind,
					remind.getApplicationContext(), remind.remindText1,
					remind.remindText2);
			loginThread.start();

	}

}
