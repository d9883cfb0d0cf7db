/*
 * Checks that the daily tasks job fetches a quick-experiment value from the graph server and
 * stores it where a newly created ExperimentConfig reads it. The app is pointed at the server
 * through the mlite.graph.url system property, then the test signs in, waits for the daily job to
 * be scheduled, moves the clock a day ahead and runs the alarm-manager job service by hand. The
 * finally block stops the server and clears the property even when an assertion fails.
 */
package com.ralteria.mlite.appstatelogger;

import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import app.mlite.AlarmJobScheduler;
import app.mlite.DatabaseHolder;
import app.mlite.ExperimentConfig;
import app.mlite.LiteJobScheduler;
import com.facebook.fblibraries.graph.GraphServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.jobscheduler.LiteJobSchedulerAlarmManagerService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The daily experiment fetch: a value that the graph server serves turns the app-state logger on at the next start. */
@RunWith(ProcessPerTest.class)
public class ExperimentFetchTest {
    @Test
    public void aFetchedExperimentTurnsTheAppStateLoggerOnAtTheNextStart() throws Exception {
        GraphServerStandIn graph = GraphServerStandIn.start(0);
        try {
            // Set before signIn and the first start, so the requests they make go to this server.
            System.setProperty("mlite.graph.url", graph.url());
            graph.session("token-1", "100001");
            graph.set("quick_experiments", "-32264", true);
            signIn();
            // Before any fetch, the loaded config gives the false default for experiment (1,
            // -32264).
            assertFalse(ExperimentConfig.getInstance().getBoolean(1, (short) -32264, false));
            // The first start schedules the daily tasks off the main thread.
            SQLiteDatabase db = DatabaseHolder.database.getWritableDatabase();
            // The job is looked up by its key in the app database, and exactly one scheduled entry
            // is expected.
            waitFor(() -> LiteJobScheduler.getJobIdsByKey(db, "com.ralteria.mlite.dailytasks.DailyTasksLiteJob.DAILY_TASKS_JOB_KEY").length == 1);

            // Advancing the clock by a day makes the daily job due before the alarm service runs.
            ShadowSystemClock.advanceBy(Duration.ofDays(1));
            // The service is created and its handler is called directly, with an intent naming the
            // alarm service class, so the due job runs without waiting for an alarm.
            Robolectric.buildService(LiteJobSchedulerAlarmManagerService.class).create().get()
                    .onHandleIntent(new Intent().setClassName(RuntimeEnvironment.getApplication(), AlarmJobScheduler.ALARM_SERVICE_CLASS));
            // What the next start reads for the app-state logger (ApplicationInitializer).
            waitFor(() -> ExperimentConfig.createInstance().getBoolean(1, (short) -32264, false));
            // createInstance is used instead of getInstance so the value is read fresh, as the
            // next start would read it.
            assertTrue(ExperimentConfig.createInstance().getBoolean(1, (short) -32264, false));
        } finally {
            graph.stop();
            System.clearProperty("mlite.graph.url");
        }
    }
}
