/*
 * Activity that passes its launch intent to the share API, then handles the reply in a(): it picks
 * a toast, may start a reward request, and closes.
 */
package net.garralin.beautiful_eye.wxapi;

import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.b;
import com.tencent.mm.sdk.openapi.e;
import com.tencent.mm.sdk.openapi.f;

import net.garralin.beautiful_eye.ui.BaseActivity;
import com.app.main.weixin.WeixinShare;

public class WXEntryActivity extends BaseActivity implements f {

	private e wxApi;
	Runnable shareRewardTask = new PointsRewardTask(this);

	@Override
	public final void a(b resp) {
		// Code 0 starts the reward thread and shows the success toast; -2 closes without a toast;
		// any other code shows the failure toast.
		switch (resp.a) {
		case 0:
			new Thread(shareRewardTask).start();
			Toast.makeText(getApplicationContext(), "微信分享成功，你的积分会增加10分", Toast.LENGTH_SHORT).show();
			break;
		case -2:
			break;
		default:
			Toast.makeText(getApplicationContext(), "微信分享失败", Toast.LENGTH_SHORT).show();
		}
		// Every branch reaches this, so the activity closes whatever the code.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WeixinShare.getInstance(getApplicationContext()).getApi();
		wxApi.a(getIntent(), this);
	}
}
