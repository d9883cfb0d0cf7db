/*
 * Checks the settings tab's rows through Screens.openSettingsTab and text searches of the window's
 * decor view. With two accounts stored, the accounts row is found; a tap on its ancestor tagged
 * "switch_account" must start AccountsActivity. With a kill-switch stored off in the FeatureGate
 * store, the text of one row is missing while another row's text is still shown.
 */
package com.ralteria.mlite.mesettings.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.mlite.AccountStore;
import app.mlite.DatabaseHolder;
import app.mlite.FeatureGate;
import app.mlite.SharedPrefsProvider;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.Screens;
import com.ralteria.mlite.accounts.view.AccountsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The main screen's settings tab: the rows of the row sources, each row's action on a tap. */
@RunWith(ProcessPerTest.class)
public class MeSettingsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher signed in as user 100001 and opens the settings tab with a tap. */
    private View openSettingsTab() {
        return Screens.openSettingsTab().getWindow().getDecorView();
    }

    @Test
    public void switchAccountRowOpensTheAccounts() {
        // Both accounts are stored before the tab opens.
        AccountStore.insert(DatabaseHolder.database, "100001", null);
        AccountStore.insert(DatabaseHolder.database, "100002", null);
        View screen = openSettingsTab();
        assertNotNull(find(screen, app.getString(2131821422)));
        View row = find(screen, app.getString(R.string.settings_accounts_row));
        // Climbs from the text view through its parents to the ancestor tagged "switch_account"
        // and clicks that ancestor.
        while (!"switch_account".equals(row.getTag())) {
            row = (View) row.getParent();
        }

        assertTrue(row.performClick());
        Intent[] opened = new Intent[1];
        // Polls until a started activity is recorded; the array lets the lambda keep it.
        waitFor(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(opened[0]);
        assertEquals(AccountsActivity.class.getName(), opened[0].getComponent().getClassName());
    }

    @Test
    public void aRowWhoseKillSwitchIsStoredOffIsLeftOut() {
        // The switch is stored off before the tab opens.
        SharedPrefsProvider.get(FeatureGate.STORE).edit()
                .putBoolean("mlite.notify.core.NotificationsKillSwitch", false).apply();
        View screen = openSettingsTab();
        assertNull(find(screen, app.getString(2131821422)));
        assertNotNull(find(screen, app.getString(2131821450)));
    }
}
