/*
 * A serializable holder of Tencent Weibo OAuth 2 parameters that extends the SDK base class.
 * Setters fill the client id, secret, response type, token and state. b() turns the client id,
 * response type and redirect URI into authorization pairs, and c() turns the client id, token and
 * inherited fields into API request pairs.
 */
package com.tencent.weibo.f;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class a extends com.tencent.weibo.b.a implements Serializable {
	private String k;
	private String l;
	private String m;
	private String n;
	private String o;
	private String p;
	private String q;
	private String r;
	private String s;
	private String t;

	/**
	 * With this constructor k stays the literal string "null", so b() sends redirect_uri=null
	 * unless k is replaced.
	 */
	public a() {
		this.k = "null";
		this.l = "";
		this.m = "";
		this.n = "code";
		this.o = "default";
		this.p = null;
		this.q = null;
		this.r = null;
		this.s = "authorization_code";
		this.t = null;

		this.f = "2.a";
	}

	/**
	 * The defaults are written first and k is then replaced with the given URI, which b() sends as
	 * redirect_uri.
	 */
	public a(String redirectUri) {
		this.k = "null";
		this.l = "";
		this.m = "";
		this.n = "code";
		this.o = "default";
		this.p = null;
		this.q = null;
		this.r = null;
		this.s = "authorization_code";
		this.t = null;

		this.k = redirectUri;
		this.f = "2.a";
	}

	public final List b() {
		List list = new ArrayList();
		list.add(new BasicNameValuePair("client_id", this.l));
		list.add(new BasicNameValuePair("response_type",
				this.n));
		list.add(new BasicNameValuePair("redirect_uri",
				this.k));
		return list;
	}

	public final List c() {
		List list = new ArrayList();
		list.add(new BasicNameValuePair("oauth_consumer_key",
				this.l));
		list.add(new BasicNameValuePair("access_token",
				this.q));
		// d, b and g come from the base class as it holds them. f is "2.a" from both constructors.
		list.add(new BasicNameValuePair("openid", this.d));
		list.add(new BasicNameValuePair("clientip", this.b));
		list.add(new BasicNameValuePair("oauth_version", this.f));
		list.add(new BasicNameValuePair("scope", this.g));
		return list;
	}

	/**
	 * OAuthManager checks whether this token is empty to decide whether authorization is done.
	 */
	public final String d() {
		return this.q;
	}

	public final void e(String clientId) {
		this.l = clientId;
	}

	public final void f(String clientSecret) {
		this.m = clientSecret;
	}

	public final void g(String responseType) {
		this.n = responseType;
	}

	public final void h(String accessToken) {
		this.q = accessToken;
	}

	public final void i(String state) {
		this.r = state;
	}
}
