/*
 * Writes alarm rows straight into the "alarm" table and lets BootRecovery arm them again. Each
 * armed PendingIntent is found in Robolectric's alarm manager by its request-code extra, and its
 * saved intent is fed to the receiver. The one-shot row (interval 0) must be gone after it fires.
 * The repeating row (interval 3600000) must stay. A hand-built intent whose timestamp extra is
 * 12345 must leave its row untouched.
 */
package com.ralteria.mlite.alarm.management;

import com.ralteria.mlite.ProcessPerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.mlite.AlarmHandler;
import app.mlite.AppContextProvider;
import app.mlite.BootRecovery;
import app.mlite.DatabaseHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

/** A stored alarm is armed again after a restart and, when it fires, its one-shot row is done. */
@RunWith(ProcessPerTest.class)
public class AlarmBroadcastReceiverTest {
    private Application app;
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Code that reads AppContextProvider then sees this test's application.
        AppContextProvider.application = app;
        db = DatabaseHolder.database.getWritableDatabase();
        // Rows stored before the test are cleared, so the counts see only the rows the test adds.
        db.delete("alarm", null, null);
    }

    /**
     * wakeup is stored as 1, which armedIntent later checks as RTC_WAKEUP.
     */
    private void storeAlarm(int requestCode, long triggerAt, long interval) {
        ContentValues values = new ContentValues();
        values.put("request_code", requestCode);
        values.put("trigger_at_millis", triggerAt);
        values.put("interval_millis", interval);
        values.put("wakeup", 1);
        db.insert("alarm", null, values);
    }

    private long rows(int requestCode) {
        return DatabaseUtils.queryNumEntries(db, "alarm", "request_code = ?", new String[]{Integer.toString(requestCode)});
    }

    /**
     * Returns null when no armed alarm carries the code. The default of -1 never equals the codes
     * 7, 8 or 9 used here.
     */
    private Intent armedIntent(int requestCode, long triggerAt) {
        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = Shadows.shadowOf(alarm.operation).getSavedIntent();
            if (intent.getIntExtra(AlarmHandler.EXTRA_REQUEST_CODE, -1) == requestCode) {
                assertEquals(triggerAt, alarm.triggerAtTime);
                assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
                return intent;
            }
        }
        return null;
    }

    /**
     * Polls for up to 100 × 50 ms = 5 s, since the receiver's work may finish off the calling
     * thread. The final assert reports the count on timeout.
     */
    private void waitForRows(int requestCode, long expected) throws InterruptedException {
        for (int i = 0; i < 100 && rows(requestCode) != expected; i++) {
            Thread.sleep(50);
        }
        assertEquals(expected, rows(requestCode));
    }

    @Test
    public void restoredAlarmFiresAndItsOneShotRowIsRemoved() throws Exception {
        // One minute ahead, so both alarms are still in the future when they are restored.
        long triggerAt = System.currentTimeMillis() + 60000;
        storeAlarm(7, triggerAt, 0);
        storeAlarm(8, triggerAt, 3600000);
        BootRecovery.restoreAlarms();

        Intent oneShot = armedIntent(7, triggerAt);
        Intent repeating = armedIntent(8, triggerAt);
        assertNotNull(oneShot);
        assertNotNull(repeating);
        assertEquals(AlarmHandler.ACTION, oneShot.getAction());

        new AlarmBroadcastReceiver().onReceive(app, oneShot);
        new AlarmBroadcastReceiver().onReceive(app, repeating);
        // Row 7 is awaited first. The extra 200 ms gives row 8's handling time to run before the
        // test checks that it kept its row.
        waitForRows(7, 0);
        Thread.sleep(200);
        assertEquals(1, rows(8));
    }

    @Test
    public void anAlarmArmedByAnotherBuildIsDropped() throws Exception {
        // The row is due now, so only the intent's timestamp extra sets this case apart.
        storeAlarm(9, System.currentTimeMillis(), 0);
        Intent stale = new Intent(AlarmHandler.ACTION)
                .putExtra(AlarmHandler.EXTRA_REQUEST_CODE, 9)
                .putExtra(AlarmHandler.EXTRA_TIMESTAMP, 12345L);
        new AlarmBroadcastReceiver().onReceive(app, stale);
        // The expected outcome is no change, so there is nothing to poll for; a fixed wait lets
        // any removal happen first.
        Thread.sleep(200);
        assertEquals(1, rows(9));
    }
}
