// Stand-in for the WeChat SDK: a send-message request.
package com.tencent.mm.sdk.openapi;

public class j {
    /** Transaction. */
    public String a;
    public WXMediaMessage b;
    /** Scene. */
    public int c;
}
