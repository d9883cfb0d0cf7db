/*
 * Simulates a restart that leaves a job half-run. It schedules RecordingJob an hour ahead and
 * marks its scheduled_jobs row running. It then clears the scheduler singleton, sets the
 * running-flag reset as pending and cancels any armed alarm, so only the database row survives.
 * Running the start-up tasks again must then run the job exactly once and delete its row.
 */
package app.mlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.Screens;
import com.ralteria.mlite.StartupTasksOnBackgroundThread;
import com.ralteria.mlite.alarm.management.AlarmBroadcastReceiver;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** A job stored in scheduled_jobs before the device restarted runs at the app's next start. */
@RunWith(ProcessPerTest.class)
public class JobAfterRestartTest {
    public static final class RecordingJob implements Job {
        /**
         * Counts the job's runs. The test requires exactly one after the restart.
         */
        static final AtomicInteger runs = new AtomicInteger();

        @Override
        public boolean onRunJob(JobParameters params) {
            runs.incrementAndGet();
            return true;
        }
    }

    /**
     * True when any scheduled_jobs row names RecordingJob. Try-with-resources closes the cursor.
     */
    private static boolean stored() {
        try (Cursor c = DatabaseHolder.database.getWritableDatabase().rawQuery(
                "SELECT _id FROM scheduled_jobs WHERE job_name = ?", new String[]{RecordingJob.class.getName()})) {
            return c.moveToFirst();
        }
    }

    @Test
    public void aJobStoredAndLeftRunningBeforeARestartRunsAtTheNextStart() throws Exception {
        Screens.awaitStartTasks();
        JobInfoBuilder builder = new JobInfoBuilder(RecordingJob.class.getName());
        builder.delayMs = 3_600_000L;
        JobManager.getInstance().scheduleJob(new JobRequest(builder));
        // The process dies while the job runs: its row stays marked running.
        DatabaseHolder.database.getWritableDatabase().execSQL(
                "UPDATE scheduled_jobs SET job_running = 1 WHERE job_name = ?", new Object[]{RecordingJob.class.getName()});

        // The restart: the scheduler's memory and the device's alarms are gone, the rows stay.
        JobManager.instance = null;
        DbRunningFlagResetter.resetPending = true;
        Context context = RuntimeEnvironment.getApplication();
        Intent alarm = new Intent(context, AlarmBroadcastReceiver.class).setAction("com.ralteria.mlite.alarm");
        // FLAG_NO_CREATE returns null when no matching broadcast is armed, so cancel runs only if
        // an alarm existed.
        PendingIntent armed = PendingIntent.getBroadcast(context, 0, alarm, PendingIntent.FLAG_NO_CREATE);
        if (armed != null) {
            armed.cancel();
        }
        assertEquals(0, RecordingJob.runs.get());
        new StartupTasksOnBackgroundThread().run();

        // Polls up to 250 times, about 20 ms apart, draining the main looper each time, until the
        // job has run and its row is gone. The test never advances the clock, so the run cannot
        // come from the hour's delay passing.
        for (int i = 0; i < 250 && (RecordingJob.runs.get() == 0 || stored()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Exactly one run shows the row marked running was run once and not skipped or repeated.
        assertEquals(1, RecordingJob.runs.get());
        assertFalse(stored());
    }
}
