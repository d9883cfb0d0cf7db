package com.ralteria.mlite.syncjob;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the process alive while sync runs in the foreground of the user's attention; stays
 * stopped once the APK has expired (stopped = true).
 */
public class MLiteStickyService extends Service {
    public static volatile boolean stopped;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (stopped) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
