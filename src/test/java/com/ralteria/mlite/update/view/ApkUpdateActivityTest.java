/*
 * Checks both update prompts reached from the main screen. In the first test, gate 35 is stored.
 * The main screen then starts the update screen with a dismissible pre-lock message. Its confirm
 * button opens an ACTION_VIEW on the download URL of the update server the test started, and the
 * URL is fetched to compare bytes. After dismissing, a second launch starts no prompt. In the
 * second test, gate 34 makes the main screen finish and start the update screen with
 * FLAG_ACTIVITY_CLEAR_TASK. That screen shows the locked message, has no dismiss button, and stays
 * open.
 */
package com.ralteria.mlite.update.view;

import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.coreui.view.MainActivityTest.shows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.mlite.ApkUpdateState;
import app.mlite.FeatureGate;
import app.mlite.SharedPrefsProvider;
import com.facebook.fblibraries.update.UpdateServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.view.MainActivity;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A newer version known to the app prompts for the update; an expired build locks the app. */
@RunWith(ProcessPerTest.class)
public class ApkUpdateActivityTest {

    /**
     * This idles the main looper after the launch, so that work the launch posted to the main
     * thread has run before started activities are read.
     */
    private static MainActivity launchMain() {
        MainActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * This takes started intents off the queue until an update intent appears, and returns the
     * whole intent so that callers can check its flags and start ApkUpdateActivity with it. It
     * returns null when none is left.
     */
    private static Intent nextUpdateIntent(MainActivity main) {
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if ("com.ralteria.mlite.UPDATE".equals(next.getAction())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void newerVersionPromptsOnceADayAndItsButtonDownloadsFromTheServer() throws Exception {
        // These four bytes are published on the server and read back through the download link,
        // which shows the link serves the published file.
        byte[] apk = {1, 2, 3, 4};
        try (UpdateServerStandIn server = UpdateServerStandIn.start(0).useAsServer().publish(apk)) {
            signIn();
            // The server's gatekeepers say that this version is about to expire.
            SharedPrefsProvider.get(FeatureGate.STORE).edit().putBoolean("35", true).apply();
            // Robolectric's shadow package manager reports by default that the app cannot request
            // package installs. This turns that on before the update screen is used.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);

            Intent update = nextUpdateIntent(launchMain());
            assertNotNull(update);
            // The activity is built from the exact intent the main screen started, so it sees the
            // same extras.
            ApkUpdateActivity screen = Robolectric.buildActivity(ApkUpdateActivity.class, update).setup().get();
            View root = screen.getWindow().getDecorView();
            assertTrue(shows(root, screen.getString(R.string.mlite_apkupdate_pre_locked_message)));
            // The dismiss button is visible here, and GONE in the expired case below.
            assertEquals(View.VISIBLE, screen.dismissButton.getVisibility());

            screen.confirmButton.performClick();
            Intent download = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(server.downloadUrl(), download.getDataString());
            // This actually fetches the URL, so the test checks both the link and what the server
            // sends for it.
            try (InputStream in = new URL(download.getDataString()).openStream()) {
                assertArrayEquals(apk, in.readAllBytes());
            }

            screen.dismissButton.performClick();
            assertTrue(screen.isFinishing());
            // Within a day of the prompt the main screen does not show it again.
            assertNull(nextUpdateIntent(launchMain()));
        }
    }

    @Test
    public void expiredBuildLocksTheAppBehindTheUpdateScreen() {
        signIn();
        // The server's gatekeepers say that this build has expired; the app reads this at start.
        SharedPrefsProvider.get(FeatureGate.STORE).edit().putBoolean("34", true).apply();
        // The app reads this gate at start, which has already happened, so the test computes it
        // again from the stored value.
        ApkUpdateState.apkExpireEnabled = FeatureGate.check(34, false);

        MainActivity main = launchMain();
        Intent update = nextUpdateIntent(main);
        assertNotNull(update);
        assertTrue(main.isFinishing());
        // Masking with & tests only the CLEAR_TASK bit, whatever other flags the intent carries.
        assertTrue((update.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        ApkUpdateActivity screen = Robolectric.buildActivity(ApkUpdateActivity.class, update).setup().get();
        assertTrue(shows(screen.getWindow().getDecorView(), screen.getString(R.string.mlite_apkupdate_locked_message)));
        assertEquals(View.GONE, screen.dismissButton.getVisibility());
        // The locked screen stays open after setup, so the app stays on it.
        assertFalse(screen.isFinishing());
    }
}
