/*
 * Downloads the method list for activity.listId and reports to the activity's handler: message 0
 * once the body is stored in listResponse, or 101 on a network or server failure.
 */
package net.garralin.beautiful_eye.ui;

import java.io.IOException;
import java.io.InputStream;

import net.garralin.beautiful_eye.http.HttpUtils;

final class MethodListFetcher implements Runnable {
    final MethodList activity;

    MethodListFetcher(MethodList activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            InputStream is = HttpUtils.openStream("http://service.example/service.php?me=9&lbid="
                    + activity.listId + "&username=admin&password=YOUR_PASSWORD&sign=YOUR_LIST_SIGN");
            // listResponse is assigned before message 0 is sent, so the handler reads the finished
            // body.
            activity.listResponse=HttpUtils.readStream(is);
            activity.handler.sendEmptyMessage(0);
        } catch (IOException e) {
            // 网络或服务器出错 发生
            activity.handler.sendEmptyMessage(101);
            e.printStackTrace();
        }
    }
}
