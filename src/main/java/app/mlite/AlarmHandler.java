package app.mlite;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Arms the app's alarms (rows of the alarm table) with AlarmManager. Each alarm broadcast carries
 * its request code and the APK timestamp, so that an alarm armed by another build is dropped by
 * AlarmBroadcastReceiver.
 */
public final class AlarmHandler {
    public static final String ACTION = "com.ralteria.mlite.alarm";
    public static final String EXTRA_TIMESTAMP = "com.ralteria.mlite.alarm.TIMESTAMP";
    public static final String EXTRA_REQUEST_CODE = "com.ralteria.mlite.alarm.REQUEST_CODE";
    public static final String EXTRA_DATA = "com.ralteria.mlite.alarm.DATA";
    public static final String RECEIVER = "com.ralteria.mlite.alarm.management.AlarmBroadcastReceiver";

    private AlarmHandler() {
    }

    /** The broadcast that AlarmBroadcastReceiver (com.ralteria.mlite.alarm.management) receives. */
    private static Intent alarmIntent(Context context) {
        return new Intent(ACTION).setClassName(context, RECEIVER);
    }

    /** Arms one alarm; an interval of 0 makes it a one-shot alarm. */
    public static void schedule(Context context, int requestCode, long triggerAtMillis, long intervalMillis, boolean wakeup, byte[] data) {
        Intent intent = alarmIntent(context);
        intent.putExtra(EXTRA_TIMESTAMP, ApkTimestamp.getApkLastModified());
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        if (data != null) {
            intent.putExtra(EXTRA_DATA, data);
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int type = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
        if (intervalMillis > 0) {
            alarmManager.setRepeating(type, triggerAtMillis, intervalMillis, pendingIntent);
        } else {
            alarmManager.set(type, triggerAtMillis, pendingIntent);
        }
    }

    /**
     * Disarms every stored alarm (the rows stay), so that BootRecovery.restoreAlarms arms them again
     * with this build's timestamp; used after the APK was replaced.
     */
    public static void reschedule() {
        Context context = AppContextProvider.get();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        SQLiteDatabase db = DatabaseHolder.database.getWritableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT request_code FROM alarm", null)) {
            while (cursor.moveToNext()) {
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, cursor.getInt(0), alarmIntent(context),
                        PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
                if (pendingIntent != null) {
                    alarmManager.cancel(pendingIntent);
                    pendingIntent.cancel();
                }
            }
        }
    }

    /** A fired alarm: a one-shot alarm is done and its row is removed; a repeating one stays. */
    public static void handleAlarm(int requestCode, Intent intent) {
        SQLiteDatabase db = DatabaseHolder.database.getWritableDatabase();
        int removed = db.delete("alarm", "request_code = ? AND interval_millis <= 0", new String[]{String.valueOf(requestCode)});
        Logger.info("AlarmHandler", "Alarm %d fired, one-shot row removed: %s", requestCode, removed > 0);
    }
}
