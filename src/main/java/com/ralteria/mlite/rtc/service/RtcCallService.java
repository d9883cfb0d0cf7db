/*
 * onStartCommand reacts only to intents carrying code 4: a real time starts or refreshes the
 * foreground notification, and -1 stops it and the service. buildOngoingNotification turns the
 * elapsedRealtime connection time into the wall-clock time that a notification chronometer counts
 * from.
 */
package com.ralteria.mlite.rtc.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import app.mlite.NotificationChannelIds;
import com.ralteria.mlite.R;

/**
 * Keeps the ongoing-call notification while a call is connected. Code 4 tells the time the call
 * got connected ("call-established-time", elapsedRealtime); -1 means it is no longer connected,
 * which ends the service.
 */
public final class RtcCallService extends Service {
    public static final int CODE_ESTABLISHED_TIME = 4;
    private static final int NOTIFICATION_ID = 20001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Null intents, intents without a code (read as 0) and other codes are ignored.
        if (intent == null || intent.getIntExtra("code", 0) != CODE_ESTABLISHED_TIME) {
            return START_NOT_STICKY;
        }
        long establishedTime = intent.getLongExtra("call-established-time", -1L);
        // A missing time extra also reads as -1 and so ends the service.
        if (establishedTime == -1L) {
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        // Calling startForeground again with the same id updates the shown notification.
        startForeground(NOTIFICATION_ID, buildOngoingNotification(this, establishedTime));
        return START_NOT_STICKY;
    }

    /** The ongoing-call notification, whose chronometer counts from the connection time. */
    public static Notification buildOngoingNotification(Context context, long establishedTime) {
        String channelId = NotificationChannelIds.instance.getOngoingChannelId();
        Notification.Builder builder;
        // From API 26 a notification needs a channel; before it, channels do not exist.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(channelId,
                context.getString(R.string.call_notification_ongoing), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        // Example: connected at elapsed 100000, now elapsed 160000 and wall clock W, so when is W
        // - 60000 and the chronometer shows 1:00.
        long when = establishedTime - SystemClock.elapsedRealtime() + System.currentTimeMillis();
        return builder
            .setSmallIcon(R.drawable.ic_call_voice_notification)
            .setContentTitle(context.getString(R.string.call_notification_ongoing))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setWhen(when)
            .setUsesChronometer(true)
            .build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding gives no interface; the service is driven by start intents only.
        return null;
    }
}
