// Stand-in for the Tencent Weibo SDK: the sign-in screen; signs in at once without a web login.
package com.tencent.weibo.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.UUID;

public class OAuthV2AuthorizeWebView extends Activity {
    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.tencent.weibo.f.a oauth = null;
        Intent intent = getIntent();
        Serializable extra = intent == null ? null : intent.getSerializableExtra("oauth");
        if (extra instanceof com.tencent.weibo.f.a) {
            oauth = (com.tencent.weibo.f.a) extra;
        } else {
            oauth = new com.tencent.weibo.f.a();
        }
        oauth.h("tencent-" + UUID.randomUUID());
        oauth.d = "openid-" + UUID.randomUUID().toString().substring(0, 8);
        oauth.g = "all";
        oauth.status = 0;
        setResult(2, new Intent().putExtra("oauth", oauth));
        finish();
    }
}
