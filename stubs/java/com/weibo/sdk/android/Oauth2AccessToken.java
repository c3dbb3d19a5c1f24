// Stand-in for the Sina Weibo SDK: an access token with its expiry time.
package com.weibo.sdk.android;

public class Oauth2AccessToken {
    private final String token;
    private final long expiresTime;

    public Oauth2AccessToken(String token, long expiresAtMillis) {
        this.token = token;
        this.expiresTime = expiresAtMillis;
    }

    public boolean isSessionValid() {
        return token != null && token.length() > 0 && System.currentTimeMillis() < expiresTime;
    }
}
