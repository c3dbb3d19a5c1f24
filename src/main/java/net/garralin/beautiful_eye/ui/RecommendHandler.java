/*
 * Applies the recommendation fetch results to the `TuiJianFangAn` screen, on the looper of the
 * thread that created the handler. Message 1 carries the reply text, which is parsed into the
 * activity's `recommendList`. An empty list closes the screen with a toast; a non-empty one makes
 * the header's right button clickable. In both cases the loading dialog is dismissed, and the list
 * view gets a fresh adapter and item listener. Message 101 dismisses the dialog, shows the network
 * error and closes the screen.
 */
package net.garralin.beautiful_eye.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.Toast;

import java.util.ArrayList;

import net.garralin.beautiful_eye.R;
import net.garralin.beautiful_eye.adpater.MethodItemAdapter;
import net.garralin.beautiful_eye.app.AppContext;
import net.garralin.beautiful_eye.model.EyeProtectionMethod;
import net.garralin.beautiful_eye.util.JsonParser;

import org.json.JSONException;

final class RecommendHandler extends Handler {

	final TuiJianFangAn activity;

	RecommendHandler(TuiJianFangAn activity) {
		this.activity=activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:

			try {
				activity.recommendList = JsonParser.parseMethods((String) msg.obj);
				if (activity.recommendList.size() <= 0) {
					activity.finish();
					Toast.makeText(activity.getApplicationContext(),
							"未找到适合选项的护眼方法", Toast.LENGTH_SHORT).show();
				} else {
					Button button = (Button) activity.findViewById(R.id.btn_headRight);
					button.setClickable(true);
				}
			} catch (JSONException e) {
				// A parse failure still leaves an empty list, so the adapter built below never
				// receives null.
				activity.recommendList = new ArrayList<EyeProtectionMethod>();
				Toast.makeText(activity.getApplicationContext(),
						"未找到适合选项的护眼方法", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			activity.loadingDialog.dismiss();
			activity.listView.setAdapter(new MethodItemAdapter(activity.getApplicationContext(), activity.recommendList));
			activity.listView
					.setOnItemClickListener(new RecommendItemClickListener(this));
			break;
		case 101:
			activity.loadingDialog.dismiss();
			AppContext.showNetError(activity.getApplicationContext());
			activity.finish();
		default:
			break;
		}
	}
	
}
