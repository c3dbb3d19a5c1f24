// Stand-in for the WeChat SDK: API implementation; when WeChat is installed, a send is answered
// by starting this app's wxapi.WXEntryActivity with a success code.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

class WXApiStandIn implements e {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String EXTRA_ERRCODE = "wx_errcode";
    private static final String EXTRA_TRANSACTION = "wx_transaction";

    private final Context context;

    WXApiStandIn(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean a(String appId) {
        return true;
    }

    @Override
    public boolean a() {
        return wechatInfo() != null;
    }

    @Override
    @SuppressWarnings("deprecation")
    public int b() {
        PackageInfo info = wechatInfo();
        return info == null ? 0 : info.versionCode;
    }

    @Override
    public boolean a(j request) {
        if (!a() || request == null || request.b == null || request.b.mediaObject == null
                || request.b.mediaObject.text == null) {
            return false;
        }
        String pkg = context.getPackageName();
        Intent intent = new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_ERRCODE, 0);
        intent.putExtra(EXTRA_TRANSACTION, request.a);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean a(Intent intent, f handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERRCODE)) {
            return false;
        }
        b resp = new b();
        resp.a = intent.getIntExtra(EXTRA_ERRCODE, 0);
        resp.b = intent.getStringExtra(EXTRA_TRANSACTION);
        if (handler != null) {
            handler.a(resp);
        }
        return true;
    }

    private PackageInfo wechatInfo() {
        try {
            return context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
