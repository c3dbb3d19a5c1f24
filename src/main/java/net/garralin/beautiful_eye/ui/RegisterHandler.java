/*
 * Applies registration results from `RegisterThread` to the `Register` screen. Message 1 means
 * success: the login state and the copied username and password are committed to the
 * "gexingdingzhi" preferences, a toast is shown and the screen finishes. Message 2 carries the
 * reply text, and its result code picks a toast for 9993 or 9994; other codes show nothing. A
 * parse failure shows a busy toast. Message 101 shows the network error, and any other code shows
 * a generic toast.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import net.garralin.beautiful_eye.app.AppContext;
import net.garralin.beautiful_eye.util.JsonParser;

import org.json.JSONException;

final class RegisterHandler extends Handler {

	final Register register;

	RegisterHandler(Register register) {
		this.register=register;
	}

	@Override
	public final void handleMessage(Message msg) {

		super.handleMessage(msg);
		switch (msg.what) {
			case 1:

				SharedPreferences.Editor edit = register.getSharedPreferences("gexingdingzhi", Context.MODE_PRIVATE).edit();
				edit.putBoolean("loginState", true);
				edit.putString("userName", register.username);
				edit.putString("passWord", register.password);
				edit.commit();


				Toast.makeText(register.getApplicationContext(),
						"注册成功", Toast.LENGTH_LONG).show();
				register.finish();

				break;
			case 2:

				String jsonData = (String) msg.obj;

				try {

					String code = JsonParser.parseResultCode(jsonData);
					if (code.equals("9993")) {
						Toast.makeText(register.getApplicationContext(),
								"用户名命名不合法", Toast.LENGTH_SHORT).show();
					}
					if (code.equals("9994")) {
						Toast.makeText(register.getApplicationContext(), "用户名已存在",
								Toast.LENGTH_SHORT).show();
					}

				} catch (JSONException e) {
					Toast.makeText(register.getApplicationContext(), "服务器忙",
							Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}

				break;
			case 101:
				AppContext.showNetError(register.getApplicationContext());
				break;
			default:

				Toast.makeText(register.getApplicationContext(), "其他", Toast.LENGTH_LONG).show();

		}

	}

}
