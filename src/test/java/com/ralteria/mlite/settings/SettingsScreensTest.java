/*
 * Covers the settings tab through a few helpers. open starts the signed-in app on the settings
 * tab, remembers that activity and taps the row found by its view tag. tap clicks, runs the main
 * looper and returns the fragment then filling the content area, and shown waits for a text in a
 * screen's bound list. The notification tests seed and read the default shared preferences to
 * check mute state across a reopening; the others check row targets, the cache clear dialog and
 * the about screen's device id.
 */
package com.ralteria.mlite.settings;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.openSettingsTab;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import app.mlite.ExperimentConfig;
import app.mlite.PhoneIdInfo;
import app.mlite.PhoneIdStore;
import app.mlite.SharedPrefsProvider;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.bugreporter.view.BugReporterActivity;
import com.ralteria.mlite.coreui.view.MainActivity;
import com.ralteria.mlite.efficiency.settings.DataAndStorageSettingsFragment;
import com.ralteria.mlite.messagerequests.view.MessageRequestsActivity;
import com.ralteria.mlite.notify.view.settings.NotificationSettingsFragment;
import com.ralteria.mlite.oxygen.view.settings.OxygenSettingsFragment;
import com.ralteria.mlite.peoplesettings.view.PeopleSettingsFragment;
import com.ralteria.mlite.policies.view.settings.PoliciesSettingsFragment;
import com.ralteria.mlite.presence.pref.view.VSCSettingsFragment;
import com.ralteria.mlite.story.setting.StorySettingsFragment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings screens, each reached as the user reaches it: launcher, settings tab, a tap on its row. */
@RunWith(ProcessPerTest.class)
public class SettingsScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The notification screen's keys notifications_on, notifications_mute_until and
     * notifications_in_mlite are seeded and checked through this object.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Set by open or openSettingsTab; tap reads its fragment manager, so one of them must run
     * first.
     */
    private MainActivity activity;

    /** Starts the app from its launcher (signed in), opens the settings tab and taps the row of the key. */
    private Fragment open(String key) {
        activity = openSettingsTab();
        return tap(activity.getWindow().getDecorView().findViewWithTag(key));
    }

    /** Taps the view; returns the screen then shown on top. */
    private Fragment tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // android.R.id.content holds the pushed screen; a row that starts an activity is checked
        // through the started intent instead.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The shown view of the screen whose text is text, once its list has bound. */
    private static <V extends View> V shown(Fragment screen, String text) {
        waitFor(() -> find(screen.requireView(), text) != null);
        assertNotNull(text, find(screen.requireView(), text));
        // The cast is unchecked, so the caller's declared type must match the view found for the
        // text.
        return (V) find(screen.requireView(), text);
    }

    @Test
    public void eachRowOpensWhatItNames() {
        // Entries come in pairs: an even index is a row's tag, and the next entry is what the tap
        // must open, either a screen's class name or, for help, the URL the intent carries.
        String[] rowsAndScreens = {"notifications", NotificationSettingsFragment.class.getName(),
                "data_storage", DataAndStorageSettingsFragment.class.getName(), "story", StorySettingsFragment.class.getName(),
                "people", PeopleSettingsFragment.class.getName(), "app_updates", OxygenSettingsFragment.class.getName(),
                "active_status", VSCSettingsFragment.class.getName(), "privacy", PoliciesSettingsFragment.class.getName(),
                "message_requests", MessageRequestsActivity.class.getName(), "report_problem", BugReporterActivity.class.getName(),
                "help", app.getString(R.string.settings_help_url)};
        activity = openSettingsTab();
        View rows = activity.getWindow().getDecorView();
        for (int i = 0; i < rowsAndScreens.length; i += 2) {
            Fragment top = tap(rows.findViewWithTag(rowsAndScreens[i]));
            Intent started = shadowOf(app).getNextStartedActivity();
            // No started activity means a fragment was pushed, so its class is compared. An intent
            // with a component gives its class, and one without (help) gives its data string.
            String opened = started == null ? top.getClass().getName()
                    : started.getComponent() != null ? started.getComponent().getClassName() : started.getDataString();
            assertEquals(rowsAndScreens[i], rowsAndScreens[i + 1], opened);
            if (started == null) {
                // Only a pushed fragment is popped, which brings the list back so the next tag is
                // found in the same rows.
                activity.onBackPressed();
            }
        }
        // On a device with no browser, the help row's tap starts nothing and the settings stay shown.
        shadowOf(app).checkActivities(true);
        // With activity checking on, Robolectric refuses to start an intent that no activity
        // resolves, which is the case for the help URL here.
        tap(rows.findViewWithTag("help"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(rows.findViewWithTag("help").isShown());
        // The about and privacy-center rows stay behind their gates, off by default.
        assertNull(rows.findViewWithTag("about_info"));
        assertNull(rows.findViewWithTag("gdpr_data_control_center"));
    }

    @Test
    public void mutingForThePickedTimeStaysAfterARestartAndTheSwitchTurnsItBackOn() {
        tap(((NotificationSettingsFragment) open("notifications")).titleBar.masterSwitchRow.itemView);
        // Taken before the pick so that the stored end time can be bounded from both sides.
        long before = System.currentTimeMillis();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 1 hour
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean("notifications_on", true));
        long until = prefs.getLong("notifications_mute_until", 0);
        // With the one-hour item, the end must be one hour after a moment between before and now:
        // for before = 1000, the smallest value accepted is 3601000.
        assertTrue(until >= before + 3_600_000L && until <= System.currentTimeMillis() + 3_600_000L);
        activity.finish(); // the app restarts: the screen shows the stored state
        // A new launch rebuilds the screen from the preferences alone, so the unchecked switch and
        // the muted-until text show that the state was stored.
        var reopened = ((NotificationSettingsFragment) open("notifications")).titleBar.masterSwitchRow;
        assertFalse(((CompoundButton) reopened.itemView.accessoryContainer.getChildAt(0)).isChecked());
        // The expected text formats the stored end time with both date and time.
        assertNotNull(find(reopened.itemView, app.getString(R.string.notification_settings_muted_until,
                DateUtils.formatDateTime(app, until, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE))));
        tap(reopened.itemView);
        assertTrue(((CompoundButton) reopened.itemView.accessoryContainer.getChildAt(0)).isChecked());
        assertTrue(prefs.getBoolean("notifications_on", false));
        // The default of -1 makes this check tell an explicitly stored 0 apart from a missing key.
        assertEquals(0L, prefs.getLong("notifications_mute_until", -1));
    }

    @Test
    public void anExpiredMuteIsLiftedWhenTheScreenOpensAndTheInAppSwitchHidesItsRows() {
        // commit writes synchronously, so the expired mute is in place before the screen opens and
        // reads it.
        prefs.edit().putBoolean("notifications_on", false)
                .putLong("notifications_mute_until", System.currentTimeMillis() - 1000).commit();
        Fragment screen = open("notifications");
        // Opening alone lifts the mute: an end time one second in the past turns notifications
        // back on and zeroes the end time.
        assertTrue(prefs.getBoolean("notifications_on", false));
        assertEquals(0L, prefs.getLong("notifications_mute_until", -1));
        String sound = app.getString(R.string.notification_settings_sound);
        shown(screen, sound);
        tap(shown(screen, app.getString(R.string.notification_settings_in_app)));
        assertFalse(prefs.getBoolean("notifications_in_mlite", true));
        // Turning in-app notifications off removes the sound row from the list.
        assertNull(find(screen.requireView(), sound));
    }

    @Test
    public void clearCacheAsksFirstAndClearsOnlyWhenConfirmed() throws IOException {
        File cached = new File(app.getCacheDir(), "img/thumb.bin");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        // The clear row is found by its string resource; the file under the cache directory stands
        // for cached data.
        View clear = shown(open("data_storage"), app.getString(2131821447));
        tap(clear);
        // The negative button must leave the file in place; only the positive one below deletes
        // it.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(cached.exists());
        tap(clear);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(cached.exists());
    }

    @Test
    public void aboutShowsTheDeviceIdAndItsTime() throws IOException {
        // The about row is behind experiment parameter 42, off by default: the user's stored
        // experiment values turn it on (read when the app starts signed in).
        Files.writeString(new File(app.getDir("qe_sessioned", 0), "100001.properties").toPath(), "42=true\n");
        ExperimentConfig.instance = null;
        // Seeds the stored device id record with an id, a time in milliseconds and a package name,
        // which the about screen shows.
        new PhoneIdStore(SharedPrefsProvider.open("phone_id"))
                .update(new PhoneIdInfo("fdid-5e1f", 1700000000000L, "com.example.sibling"));
        Fragment screen = open("about_info");
        shown(screen, app.getString(2131820797, "fdid-5e1f", "com.example.sibling"));
        // The time is shown twice: once in the default date-time format and once as its raw
        // millisecond count.
        shown(screen, app.getString(2131820799, DateFormat.getDateTimeInstance().format(new Date(1700000000000L)), "1700000000000"));
    }
}
