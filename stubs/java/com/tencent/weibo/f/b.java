// Stand-in for the Tencent Weibo SDK: shared client holder. The app calls b.a().a(); Java cannot
// have both a static and an instance a() with no parameters, so the one static a() serves both
// calls: it returns the shared, always-ready instance.
package com.tencent.weibo.f;

public class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }
}
