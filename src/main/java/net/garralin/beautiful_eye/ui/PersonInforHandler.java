/*
 * Turns PersonInfor network results into changes on screen. Message 1 carries an upload response
 * and is judged by its result code, which leads to message 2 (success toast) or 5 (failure toast).
 * Message 6 carries a fetched profile to display, and 101 shows the shared network error without
 * closing the activity.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import net.garralin.beautiful_eye.R;
import net.garralin.beautiful_eye.app.AppContext;
import net.garralin.beautiful_eye.model.UserPersonalInfo;
import net.garralin.beautiful_eye.util.JsonParser;

import org.json.JSONException;

final class PersonInforHandler extends Handler {
    final PersonInfor activity;

    PersonInforHandler(PersonInfor activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 1:
            String json = (String) msg.obj;
            try {
                // 设置button可点击
                activity.findViewById(R.id.btn_headRight).setClickable(true);
                String resultCode = JsonParser.parseResultCode(json);
                // Both "0000" and "0002" count as upload success, and any other code posts 5; a
                // JSON error here is only logged, so no toast appears.
                if (resultCode.equals("0000") || resultCode.equals("0002")) {
                    activity.handler.sendEmptyMessage(2);
                } else {
                    activity.handler.sendEmptyMessage(5);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        case 2:
            // 保存成功
            Toast.makeText(activity.getApplicationContext(), "上传个人信息数据成功", Toast.LENGTH_SHORT).show();
            break;
        case 5:
            Toast.makeText(activity.getApplicationContext(), "上传信息失败，请检查网络", Toast.LENGTH_SHORT).show();
            break;
        case 6:
            String json1 = (String) msg.obj;
            // Starts empty so the catch block can tell whether the code was parsed before the
            // failure.
            String resultCode1 = "";
            try {
                
                resultCode1 = JsonParser.parseResultCode(json1);
                UserPersonalInfo userPersonalInfoGot = JsonParser.parseUserDetail(json1);
                PersonInfor.showUserInfo(activity, userPersonalInfoGot);
                activity.findViewById(R.id.btn_headRight).setClickable(true);
            } catch (Exception e) {
               // A "0002" code clears the birth field and tells the user no profile has been
               // uploaded yet; if parsing the code itself failed, the value is still empty and
               // this step is skipped.
               if (resultCode1.equals("0002")) {
                activity.birthYearEdit.setText("");
             Toast.makeText(activity.getApplicationContext(), "你还没上传过用户信息", Toast.LENGTH_SHORT).show();
               }
                // On any failure the nickname falls back to the stored user name, or to an empty
                // string; the right header button is made clickable only on the success path
                // above.
                SharedPreferences sp = activity.getApplicationContext().getSharedPreferences("gexingdingzhi", Context.MODE_PRIVATE);
                String userName = sp.getString("userName", "");
                activity.nicknameEdit.setText(userName);
                e.printStackTrace();
                }
            break;
        case 101:
            AppContext.showNetError(activity.getApplicationContext());
            break;
        }
    }
}
