/*
 * Drives the alarm-based lite job scheduler through its database. A job is stored in
 * scheduled_jobs with a delay, the alarm service is fired by hand, and after each pass the row's
 * retry count, next target time and running flag are read back. setUp waits for the start's own
 * job pass, then empties the table and the run counter. The backoff arithmetic and the rule that a
 * job key is stored once are checked on their own.
 */
package app.mlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;

import com.ralteria.mlite.jobscheduler.LiteJobSchedulerAlarmManagerService;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** A lite job stored in scheduled_jobs, run by the alarm service when due, as the app runs them. */
@RunWith(ProcessPerTest.class)
public class LiteJobSchedulerTest {
    /** Fails on its first run, succeeds on the next. */
    public static final class FlakyJob implements Job {
        static final AtomicInteger runs = new AtomicInteger();
        static volatile String seenExtra;

        @Override
        public boolean onRunJob(JobParameters params) {
            // Records the extra set on the builder, then throws on the first run only, so the
            // failure path runs once before a success.
            seenExtra = params.extras.mBundle.getString("who");
            if (runs.incrementAndGet() == 1) {
                throw new IllegalStateException("first run fails");
            }
            return true;
        }
    }

    @Before
    public void setUp() throws Exception {
        // The app's start runs its boot job, which runs every due job: let it end before this
        // test schedules its own.
        Screens.awaitStartTasks();
        AppContextProvider.application = RuntimeEnvironment.getApplication();
        // Removes every stored row, including any left by the start, so row() sees only this
        // test's job.
        DatabaseHolder.database.getWritableDatabase().delete("scheduled_jobs", null, null);
        FlakyJob.runs.set(0);
    }

    /**
     * Columns by index: 0 retry count, 1 target execution time, 2 running flag. Callers close the
     * cursor.
     */
    private static Cursor row() {
        return DatabaseHolder.database.getWritableDatabase().rawQuery(
                "SELECT job_retry_count, job_target_execution_time, job_running FROM scheduled_jobs WHERE job_name = ?",
                new String[]{FlakyJob.class.getName()});
    }

    private static void fireAlarmService() {
        Context context = RuntimeEnvironment.getApplication();
        // Creates the service through its lifecycle and calls onHandleIntent directly on the test
        // thread, so the pass has ended when this returns.
        LiteJobSchedulerAlarmManagerService service = Robolectric.buildService(LiteJobSchedulerAlarmManagerService.class).create().get();
        service.onHandleIntent(new Intent().setClassName(context, AlarmJobScheduler.ALARM_SERVICE_CLASS));
    }

    @Test
    public void dueJobRunsIsRetriedWithBackoffAfterAThrowAndIsDeletedOnSuccess() {
        LiteJobScheduler scheduler = JobManager.getInstance();
        assertTrue(scheduler.listener instanceof AlarmJobScheduler);
        JobInfoBuilder builder = new JobInfoBuilder(FlakyJob.class.getName());
        builder.delayMs = 5000;
        builder.extras.mBundle.putString("who", "sync");
        scheduler.scheduleJob(new JobRequest(builder));

        // Not yet due: the service finds nothing to run.
        fireAlarmService();
        assertEquals(0, FlakyJob.runs.get());

        // Robolectric's clock stands still until advanced, so 5000 ms makes the job exactly due.
        ShadowSystemClock.advanceBy(Duration.ofMillis(5000));
        fireAlarmService();
        assertEquals(1, FlakyJob.runs.get());
        assertEquals("sync", FlakyJob.seenExtra);
        // Taken after the failed run. With the clock still, it equals the time the failure was
        // handled.
        long failedAt = SystemClock.elapsedRealtime();
        try (Cursor c = row()) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getInt(0));
            // The first failure, with retry count 0 before it, reschedules by the exponential
            // delay for count 0 from the default initial backoff, and clears the running flag.
            assertEquals(failedAt + RunLiteJobLogic.backoffDelay(RunLiteJobLogic.BACKOFF_EXPONENTIAL, JobRequest.DEFAULT_INITIAL_BACKOFF_MS, 0), c.getLong(1));
            assertEquals(0, c.getInt(2));
        }

        // Advancing by exactly that backoff makes the retry due. The second run succeeds and its
        // row is deleted.
        ShadowSystemClock.advanceBy(Duration.ofMillis(JobRequest.DEFAULT_INITIAL_BACKOFF_MS));
        fireAlarmService();
        assertEquals(2, FlakyJob.runs.get());
        try (Cursor c = row()) {
            assertFalse(c.moveToFirst());
        }
    }

    @Test
    public void backoffDoublesOrGrowsLinearlyUpToFiveHours() {
        // Exponential: 60000 for count 0 and 60000 × 2² = 240000 for count 2. Linear: 60000 × (2 +
        // 1) = 180000. Count 30 is capped at MAX_BACKOFF_MS.
        assertEquals(60000L, RunLiteJobLogic.backoffDelay(RunLiteJobLogic.BACKOFF_EXPONENTIAL, 60000L, 0));
        assertEquals(240000L, RunLiteJobLogic.backoffDelay(RunLiteJobLogic.BACKOFF_EXPONENTIAL, 60000L, 2));
        assertEquals(180000L, RunLiteJobLogic.backoffDelay(RunLiteJobLogic.BACKOFF_LINEAR, 60000L, 2));
        assertEquals(RunLiteJobLogic.MAX_BACKOFF_MS, RunLiteJobLogic.backoffDelay(RunLiteJobLogic.BACKOFF_EXPONENTIAL, 60000L, 30));
    }

    @Test
    public void aSecondJobWithTheSameKeyIsNotStored() {
        LiteJobScheduler scheduler = JobManager.getInstance();
        JobInfoBuilder builder = new JobInfoBuilder(FlakyJob.class.getName());
        builder.jobKey = "daily";
        builder.delayMs = 1000;
        scheduler.scheduleJob(new JobRequest(builder));
        // The same builder, so the same key, is scheduled twice, yet only one id is stored under
        // daily.
        scheduler.scheduleJob(new JobRequest(builder));
        assertEquals(1, LiteJobScheduler.getJobIdsByKey(DatabaseHolder.database.getWritableDatabase(), "daily").length);
    }
}
