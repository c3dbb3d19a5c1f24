// Stand-in for the WeChat SDK: the API interface (register, installed check, send, handle answer).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface e {
    boolean a(String appId);

    boolean a();

    int b();

    boolean a(j request);

    boolean a(Intent intent, f handler);
}
