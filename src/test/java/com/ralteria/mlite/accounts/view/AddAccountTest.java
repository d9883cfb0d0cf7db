package com.ralteria.mlite.accounts.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.mlite.UserSession;
import com.facebook.fblibraries.fblogin.LoginServerStandIn;
import com.facebook.fblibraries.graph.GraphServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.sso.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A second account, from the launcher: once the device account holds the first account's session,
 * "Add account" on the accounts screen shows the sign-in form and signs in as the new account.
 */
@RunWith(ProcessPerTest.class)
public class AddAccountTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LoginServerStandIn server;
    private GraphServerStandIn graph;
    private String ana;
    private String bob;

    @Before
    public void setUp() throws Exception {
        server = LoginServerStandIn.start(0);
        ana = server.register("ana@example.org", "secret-1");
        bob = server.register("bob@example.org", "secret-2");
        System.setProperty("mlite.login.url", server.url());
        graph = GraphServerStandIn.start(0);
        graph.contact(ana, "Ana Lima");
        graph.sessions(server::userOf);
        System.setProperty("mlite.graph.url", graph.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("mlite.login.url");
        System.clearProperty("mlite.graph.url");
        server.stop();
        graph.stop();
    }

    /** Signs in with the form of the sign-in screen that the intent opens. */
    private static void signInWithTheForm(Intent intent, String email, String password) {
        LoginActivity form = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        waitFor(() -> form.isFinishing() || form.loginViews.usernameField.isEnabled());
        form.loginViews.usernameField.setText(email);
        form.loginViews.passwordField.setText(password);
        form.findViewById(2131296692).performClick();
        waitFor(form::isFinishing);
    }

    /** Ana signs in from the launcher; the device account then holds her session. */
    private void signInAna() {
        signInWithTheForm(shadowOf(launch()).getNextStartedActivity(), "ana@example.org", "secret-1");
        String token = UserSession.getInstance().getAccessToken();
        AccountManager accounts = AccountManager.get(app);
        waitFor(() -> accounts.getAccountsByType("com.ralteria.mlite").length == 1
                && token.equals(accounts.getUserData(accounts.getAccountsByType("com.ralteria.mlite")[0], "accessToken")));
    }

    /** Bob is added from the accounts screen's "Add account" row. */
    private void addBob() {
        View screen = Robolectric.buildActivity(AccountsActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> find(screen, app.getString(R.string.add_account)) != null);
        find(screen, app.getString(R.string.add_account)).performClick();
        signInWithTheForm(shadowOf(app).getNextStartedActivity(), "bob@example.org", "secret-2");
    }

    @Test
    public void addingAnAccountShowsTheFormAndSignsInAsIt() {
        signInAna();
        addBob();
        assertEquals(bob, UserSession.getUserId());
    }
}
