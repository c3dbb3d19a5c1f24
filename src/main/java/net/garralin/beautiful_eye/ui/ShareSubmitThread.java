/*
 * Publishes the share text on its own thread and tells the dialog's `resultHandler` the outcome.
 * It sends message 3 when `publishWeibo` returns true and message 4 otherwise, passing an empty
 * string as the second argument.
 */
package net.garralin.beautiful_eye.ui;

final class ShareSubmitThread extends Thread {

    final ShareDialog dialog;
    String text;

    ShareSubmitThread(ShareDialog dialog,String text) {
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public final void run() {
        super.run();
        if (com.app.main.share.tencent.OAuthManager.getInstance().publishWeibo(text, "")) {
            dialog.resultHandler.sendEmptyMessage(3);
        } else {
            dialog.resultHandler.sendEmptyMessage(4);
        }
    }

}
