/*
 * Handles alarm broadcasts. When analytics logging is enabled, it first records the action,
 * timestamp extra, APK last-modified time and request code. It then stops with a log line on a
 * wrong action, a timestamp extra that differs from the current APK's, or request code 0. Any
 * other request code is sent to AlarmHandler on BackgroundExecutor.
 */
package com.ralteria.mlite.alarm.management;

import app.mlite.AnalyticsEvent;
import app.mlite.AnalyticsEvent2;
import app.mlite.AnalyticsLoggerFactory;
import app.mlite.ApkTimestamp;
import app.mlite.BackgroundExecutor;
import app.mlite.Logger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    public static final AnalyticsEvent BROADCAST_RECEIVED_EVENT = AnalyticsEvent.create(null, "mlite_alarm_broadcast_received");

    @Override
    public final void onReceive(Context context, Intent intent) {
        AnalyticsEvent2 create = AnalyticsLoggerFactory.create(BROADCAST_RECEIVED_EVENT);
        // Analytics logging runs before any filtering, so rejected intents are still recorded.
        if (create.shouldLog()) {
            create.putString("action", intent.getAction());
            // An absent extra is recorded as -1.
            create.putLong("timestamp", intent.getLongExtra("com.ralteria.mlite.alarm.TIMESTAMP", -1L));
            create.putLong("apk_timestamp", ApkTimestamp.getApkLastModified());
            create.putLong("request_code", intent.getIntExtra("com.ralteria.mlite.alarm.REQUEST_CODE", -1));
            create.log();
        }
        if (!"com.ralteria.mlite.alarm".equals(intent.getAction())) {
            Logger.error("AlarmBroadcastReceiver", "Received unexpected intent: %s", intent.getAction());
            return;
        }
        long longExtra = intent.getLongExtra("com.ralteria.mlite.alarm.TIMESTAMP", -1L);
        long timestamp = ApkTimestamp.getApkLastModified();
        // Rejects alarms whose timestamp does not match this APK. For example, an extra of 1000
        // against a current value of 2000 returns here.
        if (longExtra != timestamp) {
            Logger.error("AlarmBroadcastReceiver", "Received intent from mismatched apk: %s,  %s", longExtra, timestamp);
            return;
        }
        int intExtra = intent.getIntExtra("com.ralteria.mlite.alarm.REQUEST_CODE", -1);
        // Code 0 is the no-reboot flag alarm and is only logged.
        if (intExtra == 0) {
            Logger.info("AlarmBroadcastReceiver", "No-reboot flag alarm triggered (normally it shouldn't trigger)");
            return;
        }
        // A missing request code reads as -1, which is not 0, so it also reaches AlarmHandler.
        BackgroundExecutor.instance.execute(new AlarmBroadcastReceiver$1(this, intExtra, intent));
        Logger.warn("AlarmBroadcastReceiver", "Received unexpected alarm, intent: %d, %s", intExtra, intent);
    }
}
