/*
 * Runs after a reboot, as its log line says. The first pass walks the alarm table cursor and hands
 * each alarm with no pending broadcast to AlarmHandler.schedule, using its stored columns. The
 * second part writes the request-code-0 row inside a transaction, then schedules the same values,
 * so the stored row and the armed alarm match.
 */
package app.mlite;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralteria.mlite.alarm.management.AlarmBroadcastReceiver;

/**
 * Re-arms the alarms stored in the database whose broadcasts no longer exist, then stores and
 * schedules a placeholder alarm with request code 0.
 */
public final class BootRecovery {
  public static void restoreAlarms() {
    Logger.log("BootHandler", "Running postRebootProcessing");
    Context context = AppContextProvider.get();

    AlarmQuery query = new AlarmQuery();
    // Columns read below: 1 request code, 2 trigger time, 3 interval, 4 wakeup flag, 5 data blob.
    // The query must return them in this order.
    Cursor cursor = AlarmDao.instance.source.query(query);
    DaoCursor alarmCursor = new AlarmCursor(cursor);
    // For an empty table, moveToFirst returns false, so the loop is skipped and only close runs.
    if (cursor.moveToFirst()) {
      do {
        Cursor row = alarmCursor.cursor;
        int requestCode = row.getInt(1);
        Context receiverContext = AppContextProvider.get();
        // FLAG_NO_CREATE only looks the broadcast up; null means the alarm is no longer armed.
        if (PendingIntent.getBroadcast(receiverContext, requestCode,
            new Intent(receiverContext, AlarmBroadcastReceiver.class).setAction("com.ralteria.mlite.alarm"),
            PendingIntent.FLAG_NO_CREATE) == null) {
          long triggerAtMillis = row.getLong(2);
          long intervalMillis = row.getLong(3);
          // Any nonzero stored value counts as wakeup.
          boolean wakeup = row.getInt(4) != 0;
          AlarmHandler.schedule(context, requestCode, triggerAtMillis, intervalMillis, wakeup, row.getBlob(5));
        }
      } while (cursor.moveToNext());
    }
    cursor.close();

    Database database = DatabaseHolder.instance;
    // Long.MAX_VALUE for both the trigger and the interval puts the first firing as far ahead as a
    // long allows.
    long distantFuture = Long.MAX_VALUE;
    ContentValues values = new ContentValues();
    values.put("request_code", Integer.valueOf(0));
    values.put("trigger_at_millis", java.lang.Long.valueOf(distantFuture));
    values.put("interval_millis", java.lang.Long.valueOf(distantFuture));
    values.put("wakeup", java.lang.Boolean.valueOf(false));
    values.put("data", (byte[]) null);
    SQLiteDatabase sqLiteDatabase = database.openDatabase();
    sqLiteDatabase.beginTransaction();
    try {
      // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE. On a constraint conflict the
      // existing row is replaced instead of the insert failing.
      sqLiteDatabase.insertWithOnConflict("alarm", null, values, 5);
      sqLiteDatabase.setTransactionSuccessful();
    } finally {
      // endTransaction rolls the transaction back when setTransactionSuccessful was not reached,
      // so a failed insert leaves the table unchanged.
      sqLiteDatabase.endTransaction();
    }
    Context schedulerContext = AppContextProvider.get();
    AlarmHandler.schedule(schedulerContext, 0, Long.MAX_VALUE, Long.MAX_VALUE, false, null);
  }
}
