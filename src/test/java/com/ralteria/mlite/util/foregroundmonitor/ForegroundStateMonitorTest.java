/*
 * Checks the hooks that run as the launcher activity starts and stops, and the sync that runs on
 * coming to the foreground. The first test starts MainActivity from the launcher intent and
 * expects app state 1, a foreground app-state event and a foreground analytics session. After
 * stopping the activity it idles the main looper in two steps, which pins the background switch
 * between 4 s and 5 s. It then expects state 2, a background event and a time-spent event. The
 * second test signs in against a push server and waits for a foreground settings sync, which must
 * send one request and store the server's setting.
 */
package com.ralteria.mlite.util.foregroundmonitor;

import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.mlite.AnalyticsEvent2;
import app.mlite.AnalyticsLoggerFactory;
import app.mlite.AnalyticsSessionHolder;
import app.mlite.ForegroundFlagSetter;
import app.mlite.VscSettingsStore;
import com.facebook.fblibraries.push.PushServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.coreui.view.MainActivity;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's foreground and background hooks, run as the launcher activity starts and stops. */
@RunWith(ProcessPerTest.class)
public class ForegroundStateMonitorTest {

    @Test
    public void startingAndLeavingTheAppRunsItsForegroundAndBackgroundHooks() {
        Context app = RuntimeEnvironment.getApplication();
        // This uses the launch intent from the package manager, so MainActivity starts the way the
        // launcher starts it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        // Value 1 is what appState holds while the activity is started. Value 2 is what it holds
        // after the background delay.
        assertEquals(1, ForegroundFlagSetter.appState);
        waitFor(() -> logged("mlite_app_state", "foreground"));
        assertTrue(logged("mlite_app_state", "foreground"));
        assertTrue(AnalyticsSessionHolder.instance.foreground);

        // The app counts as in the background 5 s after its last activity stops.
        main.pause().stop();
        // At 4000 ms after the stop the state must still be 1. After another 1000 ms, 5000 ms in
        // all, it must be 2. A delay shorter than 4 s or longer than 5 s fails one of the two
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(1, ForegroundFlagSetter.appState);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(2, ForegroundFlagSetter.appState);
        waitFor(() -> logged("mlite_app_state", "background"));
        assertTrue(logged("mlite_app_state", "background"));
        assertFalse(AnalyticsSessionHolder.instance.foreground);
        // A null state matches any mlite_time_spent event, whatever its fields.
        assertTrue(logged("mlite_time_spent", null));
    }

    @Test
    public void signedInComingToTheForegroundSyncsTheActiveStatusSettings() throws IOException {
        try (PushServerStandIn server = PushServerStandIn.start(0).useAsServer().set("show_on_messenger", false)) {
            signIn();
            Robolectric.buildActivity(MainActivity.class).setup();
            // With a default of 0, the wait ends only once a sync has stored a timestamp.
            waitFor(() -> VscSettingsStore.configStore.getLong("vsc_last_settings_foreground_sync_timestamp", 0L) > 0L);
            assertEquals(1, server.settingsRequests.size());
            // The default is true, so this passes only if the sync stored the false value the
            // server was given.
            assertFalse(VscSettingsStore.configStore.getBoolean("vsc_show_active_status_on_messenger", true));
        }
    }

    /** Whether an analytics event of that name was logged (with that state, when one is given). */
    private static boolean logged(String name, String state) {
        // The list is locked while it is walked, so adds made under the same lock cannot change it
        // in the middle of the loop.
        synchronized (AnalyticsLoggerFactory.loggedEvents) {
            for (AnalyticsEvent2 event : AnalyticsLoggerFactory.loggedEvents) {
                // The expected state calls equals on the field, so an event whose "state" field is
                // missing simply fails to match.
                if (event.event.name.equals(name) && (state == null || state.equals(event.fields.get("state")))) {
                    return true;
                }
            }
        }
        return false;
    }
}
