// Stand-in for the Tencent Weibo SDK: base OAuth data holder (client ip, openid, version, scope, sign-in status).
package com.tencent.weibo.b;

import java.io.Serializable;

public class a implements Serializable {
    private static final long serialVersionUID = 1L;

    public String b;
    public String d;
    public String f;
    public String g;
    public int status = -1;

    /** Sign-in result: 0 means the sign-in succeeded. */
    public int a() {
        return status;
    }
}
