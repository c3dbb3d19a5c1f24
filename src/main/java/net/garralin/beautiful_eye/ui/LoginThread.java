/*
 * Worker thread that sends the login request off the UI thread and hands the raw reply to the
 * settings activity's handler as message 3. Any exception, not just an IO failure, is reported as
 * message 101.
 */
package net.garralin.beautiful_eye.ui;

import android.os.Message;

import net.garralin.beautiful_eye.http.HttpUtils;

final class LoginThread extends Thread {
    final Config activity;
    private String username;
    private String password;

    LoginThread(Config config, String username, String password) {
        this.activity = config;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        super.run();
        try {
            String response = HttpUtils.requestLogin(this.username, this.password);
            Message message = new Message();
            message.obj = response;
            message.what = 3;
            this.activity.handler.sendMessage(message);
        }
        catch(Exception e) {
            this.activity.handler.sendEmptyMessage(101);
            e.printStackTrace();
        }

    }
}
