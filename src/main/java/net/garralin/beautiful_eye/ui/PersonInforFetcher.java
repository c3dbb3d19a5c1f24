/*
 * Fetches the stored user's profile from the service and posts the raw response to PersonInfor's
 * handler as message 6, or posts 101 when the request fails.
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

final class PersonInforFetcher implements Runnable {

    final PersonInfor activity;

    PersonInforFetcher(PersonInfor activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {            
            SharedPreferences sp =activity.getApplicationContext().getSharedPreferences("gexingdingzhi", Context.MODE_PRIVATE);
            // The credentials come from the app's private preferences and fall back to fixed
            // defaults when nothing is stored.
            String userName=sp.getString("userName", "admin");
            String passWord=sp.getString("passWord", "YOUR_PASSWORD");
            // Both values are URL-encoded as UTF-8; a failure there is an
            // UnsupportedEncodingException, which is an IOException, so it also ends in message
            // 101.
            final String httpUrl = "http://service.example/service.php?me=12&username="+URLEncoder.encode(userName, "utf-8")+"&password="+URLEncoder.encode(passWord, "utf-8")+"&sign=YOUR_USER_SIGN";
            InputStream is = HttpUtils.openStream(httpUrl);
            String result = HttpUtils.readStream(is);
            Log.d("HttpConnect", result);
            Message msg = new Message();           
            msg.what=6;
            msg.obj = result;
            activity.handler.sendMessage(msg);
        }catch(IOException e) {
            activity.handler.sendEmptyMessage(101);
            e.printStackTrace();
        }

    }

}
