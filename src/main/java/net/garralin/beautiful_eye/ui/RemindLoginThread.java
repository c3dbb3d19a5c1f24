/*
 * Runs the login request through `HttpUtils.requestLogin` on its own thread. It hands the raw
 * reply to the `Remind` screen's handler as message 3, and any exception becomes message 101
 * instead.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Context;
import android.os.Message;

import net.garralin.beautiful_eye.http.HttpUtils;

final class RemindLoginThread extends Thread {

	private Context context;
	private String username;
	private String password;
	final Remind remind;

	RemindLoginThread(Remind remind, Context context, String username, String password) {
		this.remind=remind;
		this.context = context;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void run() {
		super.run();
		try {
			String jsonStr = HttpUtils.requestLogin(username, password);

			Message msg = new Message();

			msg.obj = jsonStr;
			msg.what = 3;
			remind.handler.sendMessage(msg);

		} catch (Exception e) {
			remind.handler.sendEmptyMessage(101);
			e.printStackTrace();
		}

	}
}
