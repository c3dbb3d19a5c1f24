/*
 * Background task that requests the share reward for the app context. It posts the reply string to
 * the reward handler as message 3, where the handler parses it as a user profile.
 */
package net.garralin.beautiful_eye.ui;

import android.os.Message;

import net.garralin.beautiful_eye.http.HttpUtils;

import java.io.IOException;

final class LoadRewardRunnable implements Runnable {
    final JiFenJiangLi activity;

    LoadRewardRunnable(JiFenJiangLi li) {
        this.activity = li;
    }

    @Override
    public final void run() {
        try {
            String response = HttpUtils.requestShareReward(this.activity.getApplicationContext());
            Message message = new Message();
            message.obj = response;
            message.what = 3;
            this.activity.handler.sendMessage(message);
        }
        catch(IOException e) {
            // On IOException only the stack trace is printed and no message is sent, so the
            // handler gets nothing.
            e.printStackTrace();
        }

    }
}
