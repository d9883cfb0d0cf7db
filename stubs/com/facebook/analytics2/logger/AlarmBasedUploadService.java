// Stand-in for outside code (analytics2.logger): the alarm-started upload service; here it only gives its retry bounds and the alarm manager.
package com.facebook.analytics2.logger;

import android.app.AlarmManager;
import android.content.Context;

public final class AlarmBasedUploadService {
    public static final long minRetryDelayMs = 5L * 60L * 1000L;
    public static final long maxRetryDelayMs = 60L * 60L * 1000L;

    public static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
