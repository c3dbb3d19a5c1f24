/*
 * Ignores the bundle returned on completed authorization and only sends empty message 1001 to
 * Config's handler, leaving any follow-up to that handler.
 */
package net.garralin.beautiful_eye.ui;

import android.os.Bundle;

import com.weibo.sdk.android.WeiboAuthListener;

// 新浪微博授权完成后勾选绑定框
final class SinaAuthListener implements WeiboAuthListener {
    final Config activity;

    SinaAuthListener(Config config) {
        this.activity = config;
    }

    @Override
    public final void onComplete(Bundle values) {
        this.activity.handler.sendEmptyMessage(1001);
    }
}
