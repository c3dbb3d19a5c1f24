/*
 * Message handler tied to the detail activity; it only calls the base Handler method, which does
 * nothing, so every message it gets is ignored.
 */
package net.garralin.beautiful_eye.ui;

import android.os.Handler;
import android.os.Message;

final class DetailHandler extends Handler {
    final EyeProtectionMethodDetail activity;

    DetailHandler(EyeProtectionMethodDetail detail) {
        this.activity = detail;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
