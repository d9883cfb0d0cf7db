/*
 * Checks that a MY_PACKAGE_REPLACED broadcast queues exactly one PackageReplacedLiteJob, and that
 * running it arms an alarm stored in the alarm table. The test first lets the start's own boot job
 * run, because that job re-arms alarms as well. Only then does it insert a row with request code
 * 41 and send the broadcast. It then looks through the AlarmManager shadow for that request code,
 * and checks the trigger time against the one stored and the action against AlarmHandler's.
 */
package com.ralteria.mlite.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import app.mlite.AlarmHandler;
import app.mlite.AlarmJobScheduler;
import app.mlite.DatabaseHolder;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.jobscheduler.LiteJobSchedulerAlarmManagerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** After the app is updated, the alarms stored in the alarm table are armed again. */
@RunWith(ProcessPerTest.class)
public class MyPackageReplacedBroadcastReceiverTest {

    /**
     * This builds a fresh service and calls onHandleIntent directly, with the intent an alarm
     * would deliver. Each call runs whatever jobs are due at that moment.
     */
    private static void runDueJobs(Application app) {
        LiteJobSchedulerAlarmManagerService service =
                Robolectric.buildService(LiteJobSchedulerAlarmManagerService.class).create().get();
        service.onHandleIntent(new Intent().setClassName(app, AlarmJobScheduler.ALARM_SERVICE_CLASS));
    }

    @Test
    public void packageReplacedReArmsTheStoredAlarms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = DatabaseHolder.database.getWritableDatabase();
        // The start's own boot job (it re-arms alarms too) runs first, before the alarm is stored.
        for (int i = 0; i < 100 && DatabaseUtils.queryNumEntries(db, "scheduled_jobs", "job_name LIKE '%BootHandlingLiteJob'") == 0; i++) {
            Thread.sleep(50);
        }
        runDueJobs(app);

        // 3600000 ms is one hour, so the stored alarm lies in the future.
        long triggerAt = System.currentTimeMillis() + 3600000;
        ContentValues values = new ContentValues();
        values.put("request_code", 41);
        values.put("trigger_at_millis", triggerAt);
        values.put("interval_millis", 0);
        values.put("wakeup", 1);
        db.insert("alarm", null, values);

        // setPackage restricts the broadcast to this app's receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        // The receiver runs on the main looper, so the looper is idled before the job table is
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        // The count must be exactly 1, so a receiver that queued the job twice would fail here.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "scheduled_jobs", "job_name = ?", new String[]{PackageReplacedLiteJob.class.getName()}));
        runDueJobs(app);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm armed = null;
        // This keeps the last alarm whose intent carries request code 41. Alarms without the extra
        // read as -1 and never match.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra(AlarmHandler.EXTRA_REQUEST_CODE, -1) == 41) {
                armed = alarm;
            }
        }
        assertNotNull(armed);
        // The armed time must equal the stored trigger_at_millis exactly.
        assertEquals(triggerAt, armed.triggerAtTime);
        assertEquals(AlarmHandler.ACTION, shadowOf(armed.operation).getSavedIntent().getAction());
    }
}
