/*
 * Sets the cold-start flag that marks a crash on low disk space, then checks that the next launch
 * of the main screen starts the low disk space action. The package manager must resolve that
 * action to its screen, and the screen finishes by itself here. A launch without the flag must
 * start no such action.
 */
package com.ralteria.mlite.settings;

import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.mlite.PrefsEditor;
import app.mlite.SharedPrefsProvider;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.coreui.view.MainActivity;
import com.ralteria.mlite.lowdisk.view.LowDiskSpaceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** After a crash on low disk space, the next start opens the low disk space screen. */
@RunWith(ProcessPerTest.class)
public class LowDiskSpaceTest {
    private static Intent lowDiskIntent(MainActivity activity) {
        Intent started;
        // Drains the started activities in order and returns the first with the low disk space
        // action; the ones before it are consumed, and null means none matched.
        while ((started = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            if ("com.ralteria.mlite.LOW_DISK_SPACE".equals(started.getAction())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void flaggedStartOpensTheScreenWhichClosesWhenThereIsSpace() {
        signIn();
        assertNull(lowDiskIntent(launch()));

        PrefsEditor editor = SharedPrefsProvider.getStore("cold_start").edit();
        editor.putBoolean("show_low_disk_space_notification", true);
        editor.apply();
        Intent intent = lowDiskIntent(launch());
        assertNotNull(intent);
        // Resolving through the package manager checks that the action is mapped to the screen,
        // not merely sent.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(LowDiskSpaceActivity.class.getName(), target.activityInfo.name);

        LowDiskSpaceActivity screen = Robolectric.buildActivity(LowDiskSpaceActivity.class, intent).setup().get();
        waitFor(screen::isFinishing);
    }
}
