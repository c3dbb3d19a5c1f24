/*
 * Sends a registration request on its own thread and reports the outcome to the `Register`
 * screen's handler. The query carries the URL-encoded username, the password twice, and the email.
 * The reply's `ServiceResponse.ResultCode` is stored on the screen. "0000" becomes message 1; any
 * other code becomes message 2 with the raw reply attached.
 */
package net.garralin.beautiful_eye.ui;

import android.os.Message;

import java.io.InputStream;
import java.net.URLEncoder;

import net.garralin.beautiful_eye.http.HttpUtils;

import org.json.JSONObject;

final class RegisterThread extends Thread {

	private String username;
	private String password;
	private String email;
	final Register register;

	public RegisterThread(Register register, String username, String password,
			String email) {
		this.register=register;
		this.username = username;
		this.password = password;
		this.email = email;

	}

	public final void run() {
		Message msg = new Message();
		super.run();

		try {
			String result;
			// try-with-resources closes the stream even when reading the reply fails.
			try (InputStream inputStream = HttpUtils.openStream(new StringBuilder(
					"http://www.app-service.example/service.php?me=2&username=")
					.append(URLEncoder.encode(username, "utf-8")).append("&password=")
					.append(URLEncoder.encode(password, "utf-8"))
					.append("&password2=").append(URLEncoder.encode(password, "utf-8"))
					.append("&email=")
					.append(URLEncoder.encode(email, "utf-8"))
					.append("&sign=YOUR_SIGN_KEY").toString())) {
				result = HttpUtils.readStream(inputStream);
			}

			JSONObject jsonObject = new JSONObject(result);

			JSONObject jsonobj = (JSONObject) jsonObject.get("ServiceResponse");

			register.resultCode = jsonobj.getString("ResultCode");
			if (register.resultCode.equals("0000")) {

				msg.what = 1;
				register.handler.sendMessage(msg);
			} else {
				msg.what = 2;
				msg.obj = result;
				register.handler.sendMessage(msg);
			
			}

		} catch (Exception e) {
			// Any failure is reported as message 101, including a reply that lacks a
			// `ServiceResponse` object or is not JSON.
			register.handler.sendEmptyMessage(101);
			e.printStackTrace();
		}

	}
}
