/*
 * Drives login on the `Remind` screen through four message codes. Code 3 carries the reply from
 * `RemindLoginThread`. Result code 0000 queues code 1 and stores the parsed uid; 0001, any other
 * code, or a parse error shows a toast where applicable and queues code 2. Code 1 commits login
 * state, username, password and uid to "gexingdingzhi", dismisses the progress dialog and shows
 * the clock view. Code 2 only dismisses the dialog. Code 101 dismisses it if present and shows the
 * network error.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import net.garralin.beautiful_eye.app.AppContext;
import net.garralin.beautiful_eye.model.UserInfo;
import net.garralin.beautiful_eye.util.JsonParser;

import org.json.JSONException;

final class RemindLoginHandler extends Handler {

	final Remind remind;

	RemindLoginHandler(Remind remind) {
		this.remind=remind;
	}

	@Override
	public final void handleMessage(Message msg) {

		super.handleMessage(msg);
		switch (msg.what) {
			case 1:
				Toast.makeText(remind.getApplicationContext(),
						"登陆成功", Toast.LENGTH_LONG).show();
				SharedPreferences.Editor edit = remind.getSharedPreferences("gexingdingzhi", Context.MODE_PRIVATE).edit();
				edit.putBoolean("loginState", true);
				edit.putString("userName", remind.loginUserName);
				edit.putString("passWord", remind.loginPassword);
				edit.putString("uid", remind.loginUid);
				edit.commit();
				remind.progressDialog.dismiss();
				remind.showClockView();

				break;
			case 2:

				remind.progressDialog.dismiss();
				break;
			case 3:
				String jsonData = (String) msg.obj;
				try {
					String code = JsonParser.parseResultCode(jsonData);
					if (code.equals("0000")) {
						// `sendEmptyMessage` only queues code 1. So when the handler runs on this
						// same looper, `loginUid` is set on the next lines before code 1 commits
						// it.
						remind.handler.sendEmptyMessage(1);
						UserInfo userinfo = JsonParser.parseUserInfo(jsonData);
						remind.loginUid = userinfo.getUid();
					} else if (code.equals("0001")) {
						Toast.makeText(remind.getApplicationContext(),
								"账号或密码错误", Toast.LENGTH_SHORT).show();
						remind.handler.sendEmptyMessage(2);
					} else {
						Toast.makeText(remind.getApplicationContext(),"当前网络不可用或服务器忙",Toast.LENGTH_SHORT).show();
						remind.handler.sendEmptyMessage(2);
					}
				} catch (JSONException e) {
					remind.handler.sendEmptyMessage(2);
					e.printStackTrace();
				}
				break;
			case 101:
				if(remind.progressDialog!=null){
					remind.progressDialog.dismiss();
				}
				AppContext.showNetError(remind.getApplicationContext());
			default:

		}

	}

}
