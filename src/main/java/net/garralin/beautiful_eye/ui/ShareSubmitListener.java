/*
 * Send button handler for `ShareDialog` that reads the typed text and posts it in one of two ways,
 * chosen by the dialog's `mode`. Other modes start a `ShareSubmitThread`, which sends message 3 or
 * 4 from the publish result. The dialog is dismissed right away in both branches.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;
import android.widget.EditText;

final class ShareSubmitListener implements View.OnClickListener  {

    final ShareDialog dialog;
    private final EditText editText;

    ShareSubmitListener(ShareDialog dialog,EditText editText){this.dialog=dialog;this.editText=editText;}

    @Override
    public final void onClick(View v) {
        String text = editText.getText().toString();
        if (dialog.mode == 1) {
            // Mode 1 posts directly and reports success without waiting for a result
            com.sdk.core.weibo.sina.SinaWeiboUtils.getInstance().update(dialog.context, text);
            dialog.dismiss();
            dialog.resultHandler.sendEmptyMessage(3);
        } else {
            ShareSubmitThread thread = new ShareSubmitThread(dialog, text);
            thread.start();
            dialog.dismiss();
        }
    }

}
