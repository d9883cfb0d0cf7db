package com.ralteria.mlite.syncjob;

import app.mlite.BackgroundExecutor;
import app.mlite.MLiteSyncJobManager;
import app.mlite.SyncJobScheduler;
import app.mlite.SyncPermissions;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * Started when a push arrives so that sync can connect and drain the queue; tells the sync
 * manager it started (message 10) and stopped (message 11).
 */
public class MLitePushNotificationService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Handler handler = MLiteSyncJobManager.INSTANCE.handler;
        handler.sendMessage(handler.obtainMessage(10));
        // The live connection brings what the push announced (ensureConnected can block, so off
        // the main thread).
        if (SyncPermissions.isSyncAllowed()) {
            BackgroundExecutor.executor.execute(SyncJobScheduler::ensureConnected);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Handler handler = MLiteSyncJobManager.INSTANCE.handler;
        handler.sendMessage(handler.obtainMessage(11));
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
