// Stand-in for the Sina Weibo SDK: base API class; runs requests locally, no network.
package com.weibo.sdk.android.a;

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
        if (token == null || !token.isSessionValid()) {
            if (listener != null) {
                listener.onError("token invalid");
            }
            return;
        }
        String status = params == null ? null : params.getValue("status");
        if (status == null || status.length() == 0) {
            if (listener != null) {
                listener.onError("status empty");
            }
            return;
        }
        try {
            JSONObject result = new JSONObject();
            result.put("id", String.valueOf(System.currentTimeMillis()));
            result.put("text", status);
            result.put("url", url);
            if (listener != null) {
                listener.onComplete(result.toString());
            }
        } catch (JSONException e) {
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }
    }
}
