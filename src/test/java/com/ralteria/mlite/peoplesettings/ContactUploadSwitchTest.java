/*
 * Turns on "Upload contacts" in the People settings screen and checks that the daily task, run a
 * day later through the alarm job scheduler service, sends one upload to the graph server. The
 * server URL reaches the app through a system property, which is cleared in the finally block
 * along with stopping the server.
 */
package com.ralteria.mlite.peoplesettings;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.openSettingsTab;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.mlite.AlarmJobScheduler;
import com.facebook.fblibraries.graph.GraphServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.view.MainActivity;
import com.ralteria.mlite.jobscheduler.LiteJobSchedulerAlarmManagerService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** Settings → People → "Upload contacts" on: the next daily task uploads the contacts to the graph server. */
@RunWith(ProcessPerTest.class)
public class ContactUploadSwitchTest {
    @Test
    public void turningUploadOnMakesTheNextDailyTaskUploadTheContacts() throws Exception {
        GraphServerStandIn graph = GraphServerStandIn.start(0);
        try {
            System.setProperty("mlite.graph.url", graph.url());
            // Registers token-1 for user 100001 on the server.
            graph.session("token-1", "100001");
            // The upload reads the device's contacts, so the permission is granted first.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
            MainActivity main = openSettingsTab();
            main.getWindow().getDecorView().findViewWithTag("people").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            String upload = main.getString(R.string.people_settings_ccu);
            // The settings rows load asynchronously; waits until the text row exists.
            waitFor(() -> find(main.getWindow().getDecorView(), upload) != null);
            View row = find(main.getWindow().getDecorView(), upload);
            // Climbs from the text view to the nearest clickable ancestor, since that row, not the
            // label, handles the click.
            while (!row.isClickable()) {
                row = (View) row.getParent();
            }
            row.performClick();
            // Runs the main-looper work the click posted, so the setting is stored before the
            // clock moves.
            shadowOf(Looper.getMainLooper()).idle();

            // The daily task comes due a day later and the job scheduler runs it.
            ShadowSystemClock.advanceBy(Duration.ofDays(1));
            // onHandleIntent is called directly with the intent the alarm would deliver, naming
            // AlarmJobScheduler.ALARM_SERVICE_CLASS.
            Robolectric.buildService(LiteJobSchedulerAlarmManagerService.class).create().get()
                    .onHandleIntent(new Intent().setClassName(RuntimeEnvironment.getApplication(), AlarmJobScheduler.ALARM_SERVICE_CLASS));
            waitFor(() -> !graph.uploads.isEmpty());
            // Exactly one upload, not one per check.
            assertEquals(1, graph.uploads.size());
        } finally {
            graph.stop();
            System.clearProperty("mlite.graph.url");
        }
    }
}
