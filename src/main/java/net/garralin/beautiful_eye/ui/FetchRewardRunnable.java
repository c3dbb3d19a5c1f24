/*
 * Background task that fetches the user's points record from the service. It uses the credentials
 * saved in the gexingdingzhi preferences at login. The raw reply is stored in the activity's
 * pointsResponse field, and message 1 then tells the activity's handler to parse and show it. Any
 * IOException sends message 101 instead.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import net.garralin.beautiful_eye.http.HttpUtils;

import java.io.IOException;
import java.net.URLEncoder;

final class FetchRewardRunnable implements Runnable {
    final JiFenJiangLi activity;

    FetchRewardRunnable(JiFenJiangLi li) {
        this.activity = li;
    }

    @Override
    public final void run() {
        try {
            SharedPreferences preferences = this.activity.getApplicationContext().getSharedPreferences("gexingdingzhi", Context.MODE_PRIVATE);
            // The stored username and password are URL-encoded as UTF-8. If none are saved, empty
            // strings are sent.
            String response = HttpUtils.readStream(HttpUtils.openStream("http://www.eyecare.example/service.php?me=1&username=" + URLEncoder.encode(preferences.getString("userName", ""), "UTF-8") + "&password=" + URLEncoder.encode(preferences.getString("passWord", ""), "UTF-8") + "&sign=YOUR_SIGN_KEY"));
            Log.d("HttpConnect", response);
            this.activity.pointsResponse = response;
            this.activity.handler.sendEmptyMessage(1);
        }
        catch(IOException e) {
            this.activity.handler.sendEmptyMessage(101);
            e.printStackTrace();
        }
    }
}
