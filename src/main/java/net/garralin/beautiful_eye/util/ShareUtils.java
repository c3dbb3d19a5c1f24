/*
 * Builds a new ShareConfig on each call from fixed app id, type and format values, the channel
 * ShareHelper reports for this package, and the device id from AppContext.getDeviceId as the imei;
 * data and sign are set to empty strings.
 */
package net.garralin.beautiful_eye.util;

import android.content.Context;

import com.thirdparty.share.ShareConfig;
import com.thirdparty.share.ShareHelper;

import net.garralin.beautiful_eye.app.AppContext;

public final class ShareUtils
{
	public static ShareConfig createShareConfig(Context context)
	{
		ShareConfig config = new ShareConfig();

		// The device id comes from TelephonyManager on every call and is not cached.
		String imei=AppContext.getDeviceId(context);
		String channel = ShareHelper.getChannel(context, "net.garralin.beautiful_eye");
		
		String appid = "13";
		String data = "";
		
		String sign = "";

		config.setData(data);
		config.setSign(sign);

		config.setAppId(appid);
		config.setType("6");

		config.setImei(imei);
		config.setChannel(channel);
		config.setFormat("text");
		return config;
	}
}
