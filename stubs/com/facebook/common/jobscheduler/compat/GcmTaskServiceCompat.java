// Stand-in for outside code (common.jobscheduler.compat): the Google Play task service base; Play's GCM network manager is not available, so a start just stops the service.
package com.facebook.common.jobscheduler.compat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GcmTaskServiceCompat extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
