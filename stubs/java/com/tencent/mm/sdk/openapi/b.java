// Stand-in for the WeChat SDK: an answer (error code and transaction).
package com.tencent.mm.sdk.openapi;

public class b {
    /** Error code: 0 = ok, -2 = cancelled. */
    public int a;
    /** Transaction. */
    public String b;
}
