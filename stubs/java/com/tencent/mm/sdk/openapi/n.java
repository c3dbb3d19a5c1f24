// Stand-in for the WeChat SDK: factory for the API.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class n {
    public static e a(Context context, String appId) {
        return new WXApiStandIn(context);
    }
}
