/*
 * Runs HttpUtils.requestShareReward with the owning ShareDialog's context. An IOException is
 * printed and swallowed, so whoever runs the task gets no failure signal.
 */
package net.garralin.beautiful_eye.ui;

import java.io.IOException;

import net.garralin.beautiful_eye.http.HttpUtils;

final class ShareRewardTask implements Runnable {

    final ShareDialog dialog;

    ShareRewardTask(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        try {
            HttpUtils.requestShareReward(dialog.context);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
