/*
 * Checks that the flag which lets one start past the expiry lock only lasts until the next
 * gatekeeper fetch. The test signs in against a graph server it starts, which serves gate 34 as
 * true. It stores the same gate locally and sets the cold_start flag, then sees that a launch
 * starts no update screen. It moves the clock a day ahead and runs the alarm service by hand, so
 * that the due fetch clears the flag. The next launch is sent to the update screen and finishes.
 */
package com.ralteria.mlite.update;

import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.mlite.AlarmJobScheduler;
import app.mlite.ApkUpdateState;
import app.mlite.FeatureGate;
import app.mlite.SharedPrefsProvider;
import com.facebook.fblibraries.graph.GraphServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.coreui.view.MainActivity;
import com.ralteria.mlite.jobscheduler.LiteJobSchedulerAlarmManagerService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** On an expired build, the first start after an update passes the lock; the next gatekeeper fetch brings it back. */
@RunWith(ProcessPerTest.class)
public class ApkExpiryLockTest {
    @Test
    public void theFirstGatekeeperFetchAfterAnUpdateBringsTheLockBack() throws Exception {
        GraphServerStandIn graph = GraphServerStandIn.start(0);
        try {
            // This is set before signIn and every launch, and cleared in finally, so the property
            // points at this run's server for the whole test and no longer.
            System.setProperty("mlite.graph.url", graph.url());
            graph.session("token-1", "100001");
            // The server serves gate 34 as true. The later fetch therefore brings back the same
            // expired state that is stored by hand below.
            graph.set(FeatureGate.STORE, "34", true);
            signIn();
            // The stored gatekeepers say the build has expired (the app reads this at start), and
            // the first start after an update set the flag that passes the lock.
            SharedPrefsProvider.get(FeatureGate.STORE).edit().putBoolean("34", true).apply();
            // The app reads this gate at start, which has already happened, so the test computes
            // it again from the value it just stored.
            ApkUpdateState.apkExpireEnabled = FeatureGate.check(34, false);
            SharedPrefsProvider.getStore("cold_start").edit().putBoolean("ignore_apk_expired", true).apply();
            assertEquals(null, updateScreen(launch()));

            // One day ahead, so that jobs scheduled for later count as due when the alarm service
            // runs next.
            ShadowSystemClock.advanceBy(Duration.ofDays(1));
            // This calls onHandleIntent directly with an intent naming the alarm service class, as
            // a fired alarm would deliver it.
            Robolectric.buildService(LiteJobSchedulerAlarmManagerService.class).create().get()
                    .onHandleIntent(new Intent().setClassName(RuntimeEnvironment.getApplication(), AlarmJobScheduler.ALARM_SERVICE_CLASS));
            // The default is true, so a key that is missing keeps the wait going. Only an
            // explicitly stored false ends it.
            waitFor(() -> !SharedPrefsProvider.getStore("cold_start").getBoolean("ignore_apk_expired", true));
            assertFalse(SharedPrefsProvider.getStore("cold_start").getBoolean("ignore_apk_expired", true));
            assertTrue(ApkUpdateState.isApkExpired());
            MainActivity main = launch();
            assertEquals("com.ralteria.mlite.UPDATE", updateScreen(main));
            assertTrue(main.isFinishing());
        } finally {
            graph.stop();
            System.clearProperty("mlite.graph.url");
        }
    }

    private static String updateScreen(MainActivity main) {
        // Each getNextStartedActivity call takes one intent off the queue. Intents other than the
        // update one are dropped, and an empty queue gives null.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if ("com.ralteria.mlite.UPDATE".equals(next.getAction())) {
                return next.getAction();
            }
        }
        return null;
    }
}
