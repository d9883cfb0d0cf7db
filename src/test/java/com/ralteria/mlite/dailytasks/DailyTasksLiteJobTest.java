/*
 * Checks the daily job end to end against the app's own scheduler table. It waits for the first
 * start to record the job under its key and plants temp media files with chosen modification
 * times. It then moves the clock a day ahead and calls the alarm service's handler directly on the
 * test thread. Afterwards only files older than a week must be gone, one job must remain under the
 * key, and that job's target time must lie about a day past the run.
 */
package com.ralteria.mlite.dailytasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import app.mlite.AlarmJobScheduler;
import app.mlite.DatabaseHolder;
import app.mlite.LiteJobScheduler;
import app.mlite.TempDirProvider;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.Screens;
import com.ralteria.mlite.jobscheduler.LiteJobSchedulerAlarmManagerService;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The first start schedules the daily tasks job; when it comes due the job scheduler runs it: it
 * deletes media temp files older than a week and schedules itself again a day later.
 */
@RunWith(ProcessPerTest.class)
public class DailyTasksLiteJobTest {
    private static final String KEY = "com.ralteria.mlite.dailytasks.DailyTasksLiteJob.DAILY_TASKS_JOB_KEY";

    private static long dailyJobTargetTime() {
        SQLiteDatabase db = DatabaseHolder.database.getWritableDatabase();
        try (Cursor c = db.rawQuery("SELECT job_target_execution_time FROM scheduled_jobs WHERE job_key = ?", new String[]{KEY})) {
            // Returns -1 when no row carries the key, so a missing job fails the later at-least
            // comparison instead of throwing.
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }

    @Test
    public void firstRunSchedulesTheDailyJobWhichCleansOldTempFilesAndReschedulesItself() throws Exception {
        // The first-run setup runs off the main thread after the start.
        SQLiteDatabase db = DatabaseHolder.database.getWritableDatabase();
        // Polls at most 100 times, 50 ms apart, which is about five seconds, before the count is
        // asserted.
        for (int i = 0; i < 100 && LiteJobScheduler.getJobIdsByKey(db, KEY).length == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, LiteJobScheduler.getJobIdsByKey(db, KEY).length);
        // The start's boot batch would run the daily job before the files below are there.
        Screens.awaitStartTasks();

        File media = TempDirProvider.getInternalMediaDir();
        File photos = TempDirProvider.getTemporaryPhotoCacheDir();
        File oldVideo = new File(media, "old.mp4");
        File oldPhoto = new File(new File(photos, "delete_after_use"), "old.jpg");
        File recentPhoto = new File(photos, "recent.jpg");
        oldPhoto.getParentFile().mkdirs();
        assertTrue(oldVideo.createNewFile() && oldPhoto.createNewFile() && recentPhoto.createNewFile());

        // The clock moves first so the job is due. The modification times below are then set
        // relative to the advanced time.
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        long now = System.currentTimeMillis();
        // Eight days back falls outside a week and six days back falls inside it, so only the two
        // old files should go. The old photo sits in a subfolder, which checks that the cleanup
        // reaches nested folders.
        oldVideo.setLastModified(now - Duration.ofDays(8).toMillis());
        oldPhoto.setLastModified(now - Duration.ofDays(8).toMillis());
        recentPhoto.setLastModified(now - Duration.ofDays(6).toMillis());

        LiteJobSchedulerAlarmManagerService service =
                Robolectric.buildService(LiteJobSchedulerAlarmManagerService.class).create().get();
        // Calling onHandleIntent directly runs the scheduler's handling on this thread, so the
        // checks follow without any wait.
        service.onHandleIntent(new Intent().setClassName(RuntimeEnvironment.getApplication(), AlarmJobScheduler.ALARM_SERVICE_CLASS));

        assertFalse(oldVideo.exists());
        assertFalse(oldPhoto.exists());
        assertTrue(recentPhoto.exists());
        assertEquals(1, LiteJobScheduler.getJobIdsByKey(db, KEY).length);
        // One id after the run means the job was replaced, not duplicated. Its target must be at
        // least the elapsed realtime plus 23 hours, which leaves slack around the one-day
        // interval.
        assertTrue(dailyJobTargetTime() >= SystemClock.elapsedRealtime() + Duration.ofHours(23).toMillis());
    }
}
