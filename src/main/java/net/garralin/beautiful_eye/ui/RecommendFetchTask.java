/*
 * Background job that builds a recommendation query from the "gexingdingzhi" preferences and posts
 * the server's reply to the `TuiJianFangAn` screen's handler. The age, degree and year values are
 * turned into labels through the `Labels` maps. The acupoint, action and sport flags add type
 * labels to a comma-separated list. The reply text goes out as message 1. Any exception from
 * encoding, the request or reading goes out as message 101 instead. It does network I/O, so it
 * runs off the main thread and touches the activity only through its handler.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import java.io.InputStream;
import java.net.URLEncoder;

import net.garralin.beautiful_eye.db.Labels;
import net.garralin.beautiful_eye.http.HttpUtils;

final class RecommendFetchTask implements Runnable {

	final TuiJianFangAn activity;

	RecommendFetchTask(TuiJianFangAn activity) {
		this.activity=activity;
	}

	@Override
	public final void run() {
		try {
			// Comma-separated labels of the selected method types
			StringBuilder builder = new StringBuilder("");
			SharedPreferences pf = activity.getApplicationContext()
					.getSharedPreferences("gexingdingzhi", Context.MODE_PRIVATE);

			// A missing key defaults to "0", which then becomes the key looked up in the label
			// map.
			String sharedPreferencesValue = pf.getString("age", "0");

			String age = (String) Labels.ageLabels.get(sharedPreferencesValue);

			pf = activity.getApplicationContext().getSharedPreferences(
					"gexingdingzhi", Context.MODE_PRIVATE);
			sharedPreferencesValue = pf.getString("degree", "0");

			String distance = (String) Labels.distanceLabels.get(sharedPreferencesValue);

			pf = activity.getApplicationContext().getSharedPreferences(
					"gexingdingzhi", Context.MODE_PRIVATE);
			sharedPreferencesValue = pf.getString("year", "0");

			String time = (String) Labels.yearLabels.get(sharedPreferencesValue);

			int length = 0;
			pf = activity.getApplicationContext().getSharedPreferences(
					"gexingdingzhi", Context.MODE_PRIVATE);
			sharedPreferencesValue = pf.getString("acupoint", "0");
			// A flag counts only when stored as exactly "1". `length` counts the labels already
			// added, so a comma goes only between entries. For example, acupoint and sport set
			// gives "<type 1>,<type 4>".
			if (sharedPreferencesValue.equals("1")) {
				builder.append((String) Labels.typeLabels.get("1"));
				length++;
			}
			pf = activity.getApplicationContext().getSharedPreferences(
					"gexingdingzhi", Context.MODE_PRIVATE);
			sharedPreferencesValue = pf.getString("action", "0");
			if (sharedPreferencesValue.equals("1")) {
				if (length == 0) {
					// With `length` at 0 the builder is still empty, so replacing it gives the
					// same result as appending.
					builder = new StringBuilder(
							(String) Labels.typeLabels.get("2"));
				} else {
					builder.append(",").append(
							(String) Labels.typeLabels.get("2"));
				}
				length++;
			}
			pf = activity.getApplicationContext().getSharedPreferences(
					"gexingdingzhi", Context.MODE_PRIVATE);
			sharedPreferencesValue = pf.getString("sport", "0");
			if (sharedPreferencesValue.equals("1")) {
				if (length == 0) {
					builder.append((String) Labels.typeLabels
							.get("4"));
				} else {
					builder.append(",").append(
							(String) Labels.typeLabels.get("4"));
				}
				length++;
			}
			// Every value is URL-encoded as UTF-8. A null label from a map miss makes `encode`
			// throw, which ends in message 101.
			String url =
					"http://www.app-service.example/service.php?me=7&username=admin&password=123&sign=YOUR_SIGN_KEY&shnl="
							+ URLEncoder.encode(age, "utf-8") + "&shds="
							+ URLEncoder.encode(distance, "utf-8")
							+ "&shjssdchz="
							+ URLEncoder.encode(time, "utf-8") + "&bjff="
							+ URLEncoder.encode(builder.toString(), "utf-8");
			InputStream is = HttpUtils.openStream(url);
			String jsonStr = HttpUtils.readStream(is);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = jsonStr;
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(101);
			e.printStackTrace();
		}
	}
}
