package com.ralteria.mlite.accounts.jobs;

import static com.ralteria.mlite.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import app.mlite.AccountStore;
import app.mlite.AlarmJobScheduler;
import app.mlite.DatabaseHolder;
import com.facebook.fblibraries.graph.GraphServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.Screens;
import com.ralteria.mlite.jobscheduler.LiteJobSchedulerAlarmManagerService;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The unseen-count jobs against the graph server's stand-in, as the sign-in schedules them: the
 * tokens job stores the signed-in account's unseen-count token; the count job then stores the other
 * accounts' unseen counts.
 */
@RunWith(ProcessPerTest.class)
public class UnseenCountJobsTest {
    private GraphServerStandIn graph;
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        graph = GraphServerStandIn.start(0);
        graph.session("token-1", "100001");
        System.setProperty("mlite.graph.url", graph.url());
        db = DatabaseHolder.database.getWritableDatabase();
        signIn();
        for (String id : new String[]{"100001", "100002", "100003", "100004"}) {
            AccountStore.insert(DatabaseHolder.database, id, null);
        }
        // The start's boot batch would make the jobs that the tests schedule due at once.
        Screens.awaitStartTasks();
    }

    @After
    public void tearDown() {
        graph.stop();
        System.clearProperty("mlite.graph.url");
    }

    private static void runDueJobs() {
        LiteJobSchedulerAlarmManagerService service =
                Robolectric.buildService(LiteJobSchedulerAlarmManagerService.class).create().get();
        service.onHandleIntent(new Intent().setClassName(RuntimeEnvironment.getApplication(), AlarmJobScheduler.ALARM_SERVICE_CLASS));
    }

    /** Jobs run on the scheduler's threads; waits up to 5 s for the outcome. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    private long jobs(Class<?> job) {
        return DatabaseUtils.queryNumEntries(db, "scheduled_jobs", "job_name = ?", new String[]{job.getName()});
    }

    private String column(String userId, String column) {
        try (Cursor c = db.rawQuery("SELECT " + column + " FROM accounts WHERE user_id = ?", new String[]{userId})) {
            assertTrue(c.moveToFirst());
            return c.getString(0);
        }
    }

    @Test
    public void countJobStoresOtherAccountsCountsDropsRejectedTokensAndRunsAgainInFourHours() throws Exception {
        db.execSQL("UPDATE accounts SET unseen_count_access_token = 'uc-' || user_id, last_unseen_count_update_time = 10 WHERE user_id IN ('100002', '100003')");
        // uc-100003 is no session of the stand-in's: its account's token is rejected.
        graph.session("uc-100002", "100002");
        graph.unseenCount("100002", 3);
        // The sign-in's tokens job stores the signed-in account's token and schedules the count job
        // a minute on.
        runDueJobs();
        await(() -> jobs(GetUnseenCountTokensJob.class) == 0 && jobs(GetUnseenCountJob.class) == 1);
        ShadowSystemClock.advanceBy(Duration.ofMillis(GetUnseenCountJob.SHORT_DELAY_MS));
        runDueJobs();
        // Done once the run's row is gone and the next run waits four hours ahead.
        await(() -> DatabaseUtils.queryNumEntries(db, "scheduled_jobs", "job_name = ?",
                new String[]{GetUnseenCountJob.class.getName()}) == 1
                && DatabaseUtils.queryNumEntries(db, "scheduled_jobs", "job_name = ? AND job_running = 0 AND job_target_execution_time > ?",
                new String[]{GetUnseenCountJob.class.getName(), Long.toString(SystemClock.elapsedRealtime())}) == 1);

        assertEquals("3", column("100002", "unseen_count"));
        assertTrue(Long.parseLong(column("100002", "last_unseen_count_update_time")) > 10);
        assertNull(column("100003", "unseen_count_access_token"));
        // The stand-in gives the token to the user of the token that the app sends (token-1).
        assertEquals("100001", graph.user(column("100001", "unseen_count_access_token")));
        try (Cursor c = db.rawQuery("SELECT job_target_execution_time FROM scheduled_jobs WHERE job_name = ?", new String[]{GetUnseenCountJob.class.getName()})) {
            assertTrue(c.moveToFirst());
            assertEquals(SystemClock.elapsedRealtime() + GetUnseenCountJob.RESCHEDULE_DELAY_MS, c.getLong(0));
        }
    }
}
