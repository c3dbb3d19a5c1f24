// Stand-in for the Sina Weibo SDK helper: local sign-in (no web login) and posting through the API stand-in.
package com.sdk.core.weibo.sina;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.net.RequestListener;

import java.util.UUID;

public class SinaWeiboUtils {
    private static final String TAG = "SinaWeiboUtils";
    private static final String PREFS = "sina_weibo";
    private static final String KEY_TOKEN = "access_token";
    private static final String KEY_EXPIRES = "expires_time";
    private static final long VALID_MILLIS = 30L * 24 * 60 * 60 * 1000;
    private static final SinaWeiboUtils INSTANCE = new SinaWeiboUtils();

    public static SinaWeiboUtils getInstance() {
        return INSTANCE;
    }

    public boolean isAuthorized(Context context) {
        return loadToken(context).isSessionValid();
    }

    public void authorize(Activity activity, WeiboAuthListener listener) {
        String token = "sina-" + UUID.randomUUID();
        long expires = System.currentTimeMillis() + VALID_MILLIS;
        prefs(activity).edit().putString(KEY_TOKEN, token).putLong(KEY_EXPIRES, expires).apply();
        if (listener != null) {
            Bundle values = new Bundle();
            values.putString("access_token", token);
            values.putString("expires_in", String.valueOf(VALID_MILLIS / 1000));
            listener.onComplete(values);
        }
    }

    public void clearAuth(Context context) {
        prefs(context).edit().remove(KEY_TOKEN).remove(KEY_EXPIRES).apply();
    }

    public void update(Context context, String status) {
        new com.weibo.sdk.android.a.a(loadToken(context)).a(status, new RequestListener() {
            @Override
            public void onComplete(String response) {
                Log.d(TAG, "update ok: " + response);
            }

            @Override
            public void onError(String message) {
                Log.d(TAG, "update failed: " + message);
            }
        });
    }

    private static Oauth2AccessToken loadToken(Context context) {
        SharedPreferences sp = prefs(context);
        return new Oauth2AccessToken(sp.getString(KEY_TOKEN, ""), sp.getLong(KEY_EXPIRES, 0L));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
