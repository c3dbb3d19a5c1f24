/*
 * Background job that applies and uploads the `Remind` screen's `clockList`. It first reschedules
 * every alarm locally, clears `AppContext.syncing` and sends message 4 to the screen's handler. It
 * then serializes the list to JSON, sends it with the stored username and password, and logs the
 * reply. The local steps come first, so a later JSON or I/O failure leaves the alarms already
 * scheduled; those failures are only printed.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

import net.garralin.beautiful_eye.app.AppContext;
import net.garralin.beautiful_eye.http.HttpUtils;
import net.garralin.beautiful_eye.util.AlarmScheduler;
import net.garralin.beautiful_eye.util.JsonParser;

import org.json.JSONException;

final class RemindSubmitTask implements Runnable {
	final Remind remind;

	RemindSubmitTask(Remind remind) {
		this.remind=remind;
	}

	@Override
	public final void run() {
		try {
			
			Context context = remind.getApplicationContext();
			AlarmScheduler scheduler = AlarmScheduler.getInstance(context);
			scheduler.rescheduleAll(remind.clockList);
			AppContext.syncing = false;
			remind.handler.sendEmptyMessage(4);
			

			String clockJson = JsonParser.toJson(remind.clockList);
			SharedPreferences pf = context.getSharedPreferences("gexingdingzhi", Context.MODE_PRIVATE);
			String username = pf.getString("userName", "admin");
			String password = pf.getString("passWord", "123456");
			String url = "http://www.app-service.example/service.php?me=6&username="
					+ URLEncoder.encode(username, "utf-8") + "&password=" + URLEncoder.encode(password, "utf-8")
					+ "&methods=" + URLEncoder.encode(clockJson, "utf-8");

			InputStream is = HttpUtils.openStream(url);
			String jsonStr = HttpUtils.readStream(is);
			Log.d("HttpConnect", jsonStr);

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}
}
