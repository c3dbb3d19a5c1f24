/*
 * Sends plain text through the WeChat SDK handle kept in a singleton. The Context given to the
 * first getInstance call is kept and used for every later toast.
 */
package com.app.main.weixin;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.j;
import com.tencent.mm.sdk.openapi.n;

public final class WeixinShare {
	private static WeixinShare instance = null;
	private com.tencent.mm.sdk.openapi.e api;
	private Context context;

	private WeixinShare(Context context) {
		this.context = context;
		api = n.a(context, "YOUR_WEIXIN_APP_ID");
		// A failed registration is only logged. The instance is still created and cached, and
		// later calls use it as is.
		boolean registered = api.a("YOUR_WEIXIN_APP_ID");

		if (!registered) {
			Log.d("ShareToWeixin", "注册失败！");
		}
	}

	public static WeixinShare getInstance(Context context) {
		if (instance == null) {
			instance = new WeixinShare(context);
		}

		return instance;
	}

	public final com.tencent.mm.sdk.openapi.e getApi() {
		return api;
	}

	public final void shareText(String content) {

		if (!api.a()) {
			Toast.makeText(context, "微信尚未安装！", Toast.LENGTH_SHORT).show();
			return;
		}

		int wxSdkVersion = api.b();

		// When the reported SDK version is below this threshold, the share is refused with a toast
		// and no request is sent.
		if (wxSdkVersion < 553779201) {
			Toast.makeText(context, "微信版本较低，无法发送到朋友圈，请更新！",
					Toast.LENGTH_SHORT).show();
			return;
		}

		WXTextObject textObject = new WXTextObject();
		textObject.text = content;
		WXMediaMessage mediaMessage = new WXMediaMessage();
		mediaMessage.mediaObject = textObject;
		mediaMessage.description = content;
		j request = new j();
		// The transaction string is "text" followed by the current millisecond time, so shares
		// made at different moments carry different values.
		request.a = ("text" + System.currentTimeMillis());
		request.b = mediaMessage;
		request.c = 1;
		api.a(request);
	}
}
