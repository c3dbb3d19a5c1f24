// Stand-in for the Tencent Weibo SDK: the publish API; answers locally, no network.
package com.tencent.weibo.a;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class c {
    private boolean closed;

    /** oauthVersion: the stand-in answers every version alike. */
    public c(String oauthVersion) {
    }

    public String a(com.tencent.weibo.b.a oauth, String format, String content, String clientIp,
            String longitude, String latitude, String picPath, String syncflag) {
        try {
            if (closed) {
                return new JSONObject().put("ret", 4).put("msg", "client shut down").toString();
            }
            String reason = null;
            if (oauth == null) {
                reason = "no oauth";
            } else if (oauth.a() != 0) {
                reason = "not signed in";
            } else if (oauth instanceof com.tencent.weibo.f.a && TextUtils.isEmpty(((com.tencent.weibo.f.a) oauth).d())) {
                reason = "no access token";
            } else if (TextUtils.isEmpty(content)) {
                reason = "empty content";
            }
            if (reason != null) {
                return new JSONObject().put("ret", 3).put("msg", reason).toString();
            }
            JSONObject data = new JSONObject().put("text", content);
            return new JSONObject().put("ret", 0).put("msg", "ok").put("data", data).toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void a() {
        closed = true;
    }
}
