// Stand-in for the WeChat SDK: handler for an answer from WeChat.
package com.tencent.mm.sdk.openapi;

public interface f {
    void a(b response);
}
