/*
 * Turns a reminder broadcast into a status-bar notification: the title and content extras become
 * the ticker, heading and body, and tapping the notification opens the Remind screen. The latest
 * broadcast's context and intent are kept in fields and read back through this.context while the
 * notification is built.
 */
package net.garralin.beautiful_eye.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import net.garralin.beautiful_eye.R;
import net.garralin.beautiful_eye.ui.Remind;

/**
 * 广播接收（通过intent设定闹钟提醒，触发接收后在状态栏添加通知）
 */
public class AlarmReceiver extends BroadcastReceiver
{
    public static String clockRemindAction = "android.intent.action.clockRemind";

    private Intent intent;

    private Context context;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        this.context = context;
        this.intent = intent;
        String title =intent.getStringExtra("title");
        String tickerText = "无忧护眼温馨提示："+ title +"时间到了";
        String info = intent.getStringExtra("content");
        Log.d("qqq"+title,"aaaaaaaaaaa");
        Log.d("intent  1111111111",intent.toString());
        Notification n = new Notification(R.drawable.ic_launcher, tickerText,
                        System.currentTimeMillis());
        // 跳转到Remind页面
        Intent notificationIntent = new Intent(this.context, Remind.class);
        // getActivity returns the existing PendingIntent when one with request code 10 and an
        // equal intent already exists, so repeated reminders share it.
        PendingIntent pi = PendingIntent.getActivity(this.context, 10, notificationIntent, 0);
        n.setLatestEventInfo(this.context, title, info, pi);
        n.defaults = Notification.DEFAULT_SOUND;
        // 设置为用户点击后自动清除
        n.flags = Notification.FLAG_AUTO_CANCEL;
        NotificationManager nm = (NotificationManager)this.context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
        // Because the id is always 100, each new reminder replaces any earlier one still shown
        // instead of stacking.
        nm.notify(100, n);
    }
}
