/*
 * Holds the app's Tencent Weibo OAuth state in a lazily created singleton. authorize starts the
 * SDK's web login with the current OAuth object. isAuthorized restores the saved copy when no
 * token is in memory, and publishWeibo posts with whatever object is current. clearAuth deletes
 * the saved copy and drops the singleton.
 */
package com.app.main.share.tencent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.weibo.a.c;
import com.tencent.weibo.webview.OAuthV2AuthorizeWebView;

import org.json.JSONObject;

public final class OAuthManager {
	private static OAuthManager instance;
	private com.tencent.weibo.f.a oauth;
	private String redirectUri;
	private String appId;
	private String appSecret;

	private OAuthManager() {
		redirectUri = "http://www.baidu.com";
		appId = "YOUR_TENCENT_WEIBO_APP_KEY";
		appSecret = "YOUR_TENCENT_WEIBO_APP_SECRET";

		oauth = new com.tencent.weibo.f.a(redirectUri);
		oauth.e(appId);
		oauth.f(appSecret);

		com.tencent.weibo.f.b.a().a();
	}

	public static OAuthManager getInstance() {
		if (instance == null) {
			instance = new OAuthManager();
		}
		return instance;
	}

	public final void authorize(Activity activity, int requestCode) {
		Intent intent = new Intent(activity,
				OAuthV2AuthorizeWebView.class);
		intent.putExtra("oauth", this.oauth);
		activity.startActivityForResult(intent, requestCode);
	}

	public final void setOauth(com.tencent.weibo.f.a oauth) {
		this.oauth = oauth;
	}

	public final boolean isAuthorized(Context context) {
		// A saved copy is loaded only when there is no token in memory. If loading returns null,
		// the old object is kept and the token check below fails.
		if (oauth == null || (oauth != null && TextUtils.isEmpty(oauth.d()))) {
			com.tencent.weibo.f.a oauth2 = OAuthInfoKeeper
					.loadOAuthInfo(context);
			if (oauth2 != null) {
				oauth = oauth2;
			}
		}

		return oauth != null && oauth.a() == 0
				&& !TextUtils.isEmpty(oauth.d());
	}

	public final boolean publishWeibo(String content, String imagePath) {
		c weiboApi = new c("2.a");
		String result = null;

		try {
			result = weiboApi.a(this.oauth, "json", content, "127.0.0.1", "",
					"", imagePath, "");
			// A null reply counts as success. Otherwise "ret" must be 0, and a reply without "ret"
			// also passes because optInt returns 0 for a missing key.
			if (result == null) {
				return true;
			} else {
				JSONObject object = new JSONObject(result);

				if (0 == object.optInt("ret")) {
					return true;
				} else {
					String msg = object.optString("msg");
					System.out.println(msg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			weiboApi.a();
		}

		return false;
	}
	
	public final void clearAuth(Context context) {
		OAuthInfoKeeper.deleteOAuthInfo(context);
		this.oauth = null;
		// Resetting instance makes the next getInstance build a new manager with the default
		// redirect URI and credentials and no token.
		instance = null;
	}
}
