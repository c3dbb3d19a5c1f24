/*
 * Reports share outcomes for a `ShareDialog` using the dialog's stored context. Message 3 shows a
 * success toast and starts the dialog's `rewardTask` on a new thread. Message 4 shows a failure
 * toast, and other codes are ignored.
 */
package net.garralin.beautiful_eye.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ShareResultHandler extends Handler {

    final ShareDialog dialog;

    ShareResultHandler(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 3:
                Toast.makeText(dialog.context, "分享成功，你的积分会增加10分", Toast.LENGTH_SHORT).show();
                Thread t = new Thread(dialog.rewardTask);
                t.start();
                break;
            case 4:
                Toast.makeText(dialog.context, "分享失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
