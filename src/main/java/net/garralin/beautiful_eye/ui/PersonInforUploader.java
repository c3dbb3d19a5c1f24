/*
 * Sends the profile held in PersonInfor's userInfo to the service along with the stored
 * credentials, and posts the raw response to the activity's handler as message 1. An IOException,
 * including one raised while encoding, posts message 5, which the handler shows as an upload
 * failure.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

import net.garralin.beautiful_eye.http.HttpUtils;
import net.garralin.beautiful_eye.model.UserPersonalInfo;

// 上传个人信息
final class PersonInforUploader implements Runnable {
    final PersonInfor activity;

    PersonInforUploader(PersonInfor activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Context applicationContext = activity.getApplicationContext();
            UserPersonalInfo info = activity.userInfo;
            SharedPreferences sp = applicationContext.getSharedPreferences("gexingdingzhi", Context.MODE_PRIVATE);
            // Each field passes through String.valueOf before encoding, so a null field is sent as
            // the text "null" rather than causing an exception.
            String httpUrl = "http://service.example/service.php?me=3&username="
                    + URLEncoder.encode(sp.getString("userName", "admin"), "utf-8") + "&password="
                    + URLEncoder.encode(sp.getString("passWord", "YOUR_PASSWORD"), "utf-8")
                    + "&mobile=" + URLEncoder.encode(String.valueOf(info.getMobile()), "utf-8")
                    + "&email=" + URLEncoder.encode(String.valueOf(info.getEmail()), "utf-8")
                    + "&gender=" + URLEncoder.encode(String.valueOf(info.getGender()), "utf-8")
                    + "&qq=" + URLEncoder.encode(String.valueOf(info.getQq()), "utf-8")
                    + "&birthday=" + URLEncoder.encode(String.valueOf(info.getBirthday()), "utf-8")
                    + "&ifmyopia=" + URLEncoder.encode(String.valueOf(info.getIfmyopia()), "utf-8") + "&sign=YOUR_USER_SIGN";
            // 地址中含有密码，不写入日志
            Log.d("HttpConnect", "uploadPersonalInfor");

            InputStream is = null;
            String result;
            is = HttpUtils.openStream(httpUrl);
            result = HttpUtils.readStream(is);
            Log.d("HttpConnect", result);

            // The response travels in obj with what set to 1, and PersonInforHandler reads it from
            // there to check its result code.
            Message msg = new Message();

            msg.obj = result;
            msg.what = 1;
            activity.handler.sendMessage(msg);
        } catch (IOException e) {
            // A failure posts 5 directly rather than 101, so the user sees the upload-failure
            // toast instead of the general network error.
            activity.handler.sendEmptyMessage(5);
            e.printStackTrace();
        }
    }
}
