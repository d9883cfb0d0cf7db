/*
 * Runs the account switch from start to end in a class loader of its own. Ana is signed in, and
 * both registered users are stored as accounts. The switch listener's started intent then opens
 * the accounts screen. A long-press menu item on Bob's row starts a sign-in intent. Submitting
 * Bob's credentials in the form built from that intent makes him the session user. The login
 * server's URL reaches the app only through the system property set before any sign-in.
 */
package com.ralteria.mlite.accounts.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.mlite.AccountServiceProvider;
import app.mlite.AccountStore;
import app.mlite.AccountSwitchListener;
import app.mlite.AccountSwitchState;
import app.mlite.DatabaseHolder;
import app.mlite.UserSession;
import com.facebook.fblibraries.fblogin.LoginServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.sso.view.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Switch account from the settings row: with two saved accounts it opens the accounts screen, and
 * switching to the other account there opens a forced sign-in that makes that user the session.
 */
@RunWith(ProcessPerTest.class)
public class AccountSwitchTest {

    private LoginServerStandIn server;

    /**
     * System properties belong to the JVM, not to the per-test class loader, so the URL is cleared
     * to keep it from reaching later tests.
     */
    @After
    public void tearDown() {
        System.clearProperty("mlite.login.url");
        server.stop();
    }

    @Test
    public void switchRowOpensTheAccountsAndSwitchingSignsInAsTheOther() throws Exception {
        server = LoginServerStandIn.start(0);
        String ana = server.register("ana@example.org", "secret-1");
        String bob = server.register("bob@example.org", "secret-2");
        System.setProperty("mlite.login.url", server.url());
        // Ana is made the session user before the switch, so the other stored account, Bob, is the
        // one to switch to.
        AccountServiceProvider.accountService.onLogin(new AccountSwitchState(ana, "token-1"), true, null);
        AccountStore.insert(DatabaseHolder.database, ana, null);
        AccountStore.insert(DatabaseHolder.database, bob, null);

        new AccountSwitchListener(RuntimeEnvironment.getApplication()).onSwitchAccount();
        // A one-element array lets the lambda store the intent it polls for, because a lambda may
        // capture only effectively final locals.
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(opened[0]);
        assertEquals(AccountsActivity.class.getName(), opened[0].getComponent().getClassName());

        // The screen is built from the very intent the listener started, so that intent's extras
        // reach it.
        AccountsActivity accounts = Robolectric.buildActivity(AccountsActivity.class, opened[0]).setup().get();
        View screen = accounts.getWindow().getDecorView();
        waitFor(() -> find(screen, bob) != null);
        // RoboMenuItem carries only the item id, so the test relies on the long press to pick
        // Bob's row.
        assertTrue(find(screen, bob).performLongClick());
        assertTrue(accounts.onContextItemSelected(new RoboMenuItem(R.id.menu_switch_account)));

        // The sign-in may be started through the activity or through the application, so both
        // queues are checked.
        Intent login = shadowOf(accounts).getNextStartedActivity();
        if (login == null) {
            login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(login);
        // The target is resolved through the package manager rather than read from the component,
        // so an intent without an explicit class still names its activity.
        assertEquals(LoginActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(login, 0).activityInfo.name);
        assertTrue(login.getBooleanExtra("IsForceLogin", false));
        assertEquals(bob, login.getStringExtra("SpecificSsoUser"));

        LoginActivity form = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Typing waits until the username field is enabled.
        waitFor(() -> form.loginViews.usernameField.isEnabled());
        form.loginViews.usernameField.setText("bob@example.org");
        form.loginViews.passwordField.setText("secret-2");
        // The view with this raw id is pressed after both fields are filled; the test takes the
        // activity finishing as the end of sign-in.
        form.findViewById(2131296692).performClick();
        waitFor(form::isFinishing);
        assertEquals(bob, UserSession.getUserId());
    }
}
