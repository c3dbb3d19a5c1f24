/*
 * Turns login results on the settings activity into UI changes and saved state. LoginThread posts
 * message 3 with the server reply. A "0000" result code stores the uid and chains to message 4;
 * "0001" shows a wrong-credentials toast; any other code, or a JSON error, chains to message 5.
 * Message 4 saves the login and swaps the login view for the settings view. Message 5 reports a
 * network or server problem, and message 101 comes from an exception thrown during the request.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import net.garralin.beautiful_eye.R;
import net.garralin.beautiful_eye.app.AppContext;
import net.garralin.beautiful_eye.util.JsonParser;

import org.json.JSONException;

final class LoginHandler extends Handler {
    final Config activity;

    LoginHandler(Config config) {
        this.activity = config;
    }

    @Override
    public final void handleMessage(Message message) {
        String s;
        switch(message.what) {
            case 3: {
                // login response: "0000" success, "0001" wrong account or password
                s = (String)message.obj;
                try {
                    String resultCode = JsonParser.parseResultCode(s);
                    if(resultCode.equals("0000")) {
                        this.activity.loginUid = JsonParser.parseUserInfo(s).getUid();
                        // Saving is done as a separate message 4 on the activity's handler rather
                        // than inline here.
                        this.activity.handler.sendEmptyMessage(4);
                    }
                    else {
                        if(resultCode.equals("0001")) {
                            Toast.makeText(this.activity.getApplicationContext(), "账号或密码错误", Toast.LENGTH_SHORT).show();
                            // The dialog is closed directly in this branch because no follow-up
                            // message is sent for it.
                            this.activity.progressDialog.dismiss();
                        }
                        else {
                            this.activity.handler.sendEmptyMessage(5);
                        }
                    }
                }
                catch(JSONException e) {
                    this.activity.handler.sendEmptyMessage(5);
                    e.printStackTrace();
                }
                break;
            }
            case 4: {
                // The username, password and uid go to the same gexingdingzhi preferences that
                // FetchRewardRunnable reads, with loginState set to true. commit writes them
                // synchronously before the views change.
                SharedPreferences.Editor editor = this.activity.getSharedPreferences("gexingdingzhi", Context.MODE_PRIVATE).edit();
                editor.putBoolean("loginState", true);
                editor.putString("userName", this.activity.loginUserName);
                editor.putString("passWord", this.activity.loginPassword);
                editor.putString("uid", this.activity.loginUid);
                editor.commit();
                this.activity.loginView.setVisibility(View.INVISIBLE);
                this.activity.titleText.setText("设置");
                this.activity.progressDialog.dismiss();
                this.activity.findViewById(R.id.btn_headLeft).setVisibility(View.INVISIBLE);
                this.activity.configScrollView.setVisibility(View.VISIBLE);
                break;
            }
            case 5: {
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity.getApplicationContext(), "当前网络不可用或服务器忙", Toast.LENGTH_SHORT).show();
                break;
            }
            case 101: {
                AppContext.showNetError(this.activity.getApplicationContext());
                break;
            }
            case 1001: {
                this.activity.sinaCheckBox.setChecked(true);
                break;
            }
        }

        // The base call runs after every case, including codes that are not listed, and adds no
        // further handling.
        super.handleMessage(message);
    }
}
