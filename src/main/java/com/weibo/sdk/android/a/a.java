/*
 * Sends text content as the "status" parameter, with a fixed endpoint and the "POST" method, to an
 * inherited four-argument request method, which also receives the caller's listener.
 */
package com.weibo.sdk.android.a;

import android.text.TextUtils;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.RequestListener;

/**
 * 发布微博
 */
public final class a extends b {
	/**
	 * 创建微博实例
	 */
    public a(Oauth2AccessToken accessToken) {
        // The access token goes only to the superclass constructor; this class keeps no fields of
        // its own.
        super(accessToken);
    }
    
    public final void a(String content, RequestListener listener) {
        WeiboParameters bundle = new WeiboParameters();
        bundle.add("status", content);
        if (!TextUtils.isEmpty(null))
            bundle.add("long", null);
        if (!TextUtils.isEmpty(null))
            bundle.add("lat", null);
        a("https://api.weibo.com/2/statuses/update.json", bundle, "POST", listener);
    }
}
