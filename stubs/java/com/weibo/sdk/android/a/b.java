// Stand-in for the Sina Weibo SDK: base API class; runs requests locally, no network.
package com.weibo.sdk.android.a;

import android.text.TextUtils;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class b {
    private final Oauth2AccessToken token;

    public b(Oauth2AccessToken token) {
        this.token = token;
    }

    protected final void a(String url, WeiboParameters params, String method, RequestListener listener) {
        String status = params == null ? null : params.getValue("status");
        if (token == null || !token.isSessionValid()) {
            listener.onError("token invalid");
        } else if (TextUtils.isEmpty(status)) {
            listener.onError("status empty");
        } else {
            try {
                listener.onComplete(new JSONObject().put("id", String.valueOf(System.currentTimeMillis()))
                        .put("text", status).put("url", url).toString());
            } catch (JSONException e) {
                listener.onError(e.getMessage());
            }
        }
    }
}
