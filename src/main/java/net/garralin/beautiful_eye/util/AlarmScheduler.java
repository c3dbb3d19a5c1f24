/*
 * Process-wide singleton that keeps AlarmManager reminders in step with the saved exercise list.
 * rescheduleAll cancels the alarm of every exercise in the database and in the new list, saves the
 * new list through DatabaseHelper, and then sets a daily repeating alarm for each exercise whose
 * alarm state is 1. Each alarm is a broadcast PendingIntent keyed by the exercise id, so alarms
 * with the same id replace each other.
 */
package net.garralin.beautiful_eye.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Calendar;

import net.garralin.beautiful_eye.db.DatabaseHelper;
import net.garralin.beautiful_eye.model.EyeProtectionMethod;
import net.garralin.beautiful_eye.receiver.AlarmReceiver;

/**
 * 按提醒时间开启定时器
 *
 */
public final class AlarmScheduler
{
    private Context context;
    private static AlarmScheduler instance;

    private AlarmScheduler(Context context)
    {
        this.context = context;
    }

    public static AlarmScheduler getInstance(Context context)
    {
        // Not synchronized; the first caller's context is kept for the life of the process, and
        // later context arguments are ignored.
        if (instance == null)
            instance = new AlarmScheduler(context);
        return instance;
    }

    private PendingIntent alarmIntent(EyeProtectionMethod exercise)
    {
        Intent intent = new Intent(AlarmReceiver.clockRemindAction);
        intent.putExtra("title", exercise.getName());
        intent.putExtra("content", exercise.getIntroduce());

        // The request code is the exercise id parsed as an int, so a non-numeric id throws
        // NumberFormatException. Extras take no part in PendingIntent matching: cancel finds an
        // alarm by its action and id alone, and FLAG_UPDATE_CURRENT refreshes the title and
        // content of an existing one.
        return PendingIntent.getBroadcast(context,
                Integer.valueOf(exercise.getId()), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void scheduleAlarms(ArrayList<EyeProtectionMethod> exercises)
    {

        for (EyeProtectionMethod exercise : exercises)
        {
            if (exercise.getAlarmState() == 1)
            {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.HOUR_OF_DAY, exercise.getHour());
                calendar.set(Calendar.MINUTE, exercise.getMinute());
                // A time already reached today moves to tomorrow. At 10:00, for example, a 9:35
                // clock first fires at 9:35 the next day, while a 10:30 clock fires today. Seconds
                // and milliseconds are kept from the current time, so the alarm fires partway
                // through its minute, not at the minute's start.
                if (calendar.getTimeInMillis() < System.currentTimeMillis() + 1)
                    calendar.add(Calendar.DAY_OF_MONTH, 1);

                AlarmManager am = (AlarmManager) context
                        .getSystemService(Context.ALARM_SERVICE);
                PendingIntent pi = alarmIntent(exercise);
                am.setRepeating(AlarmManager.RTC_WAKEUP, calendar
                        .getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
            }
        }
    }

    public final void rescheduleAll(ArrayList<EyeProtectionMethod> exercises)
    {
        DatabaseHelper db = new DatabaseHelper(context);
        // The stored list is loaded before saving, so alarms of exercises dropped from the new
        // list are cancelled too.
        ArrayList<EyeProtectionMethod> cancelled = db.loadExercises();
        cancelled.addAll(exercises);
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        for (EyeProtectionMethod exercise : cancelled)
            am.cancel(alarmIntent(exercise));

        db.saveExercises(exercises);
        db.close();

        scheduleAlarms(exercises);
    }
}
