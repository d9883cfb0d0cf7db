/*
 * Runs a login server and a graph server, registers one user with a contact name, and lets the
 * graph server map sessions to users through the login server. A first LoginActivity signs in with
 * the form. The test then waits until the app's device account holds the same access token, checks
 * its user id and name, and logs the app session out. A second LoginActivity, built with the SSO
 * action and the IsUseSsoLogin extra, must then finish with result code 10 and restore a session
 * for the same user id without form input.
 */
package com.ralteria.mlite.sso.view;

import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import app.mlite.UserSession;
import com.facebook.fblibraries.fblogin.LoginServerStandIn;
import com.facebook.fblibraries.graph.GraphServerStandIn;
import com.ralteria.mlite.ProcessPerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Single sign-on: signing in puts the session in the device's account, which then signs the user in without the form. */
@RunWith(ProcessPerTest.class)
public class SsoLoginTest {
    /**
     * Kept in fields so tearDown can clear the URL properties and stop both servers the test
     * started.
     */
    private LoginServerStandIn server;
    private GraphServerStandIn graph;

    @After
    public void tearDown() {
        System.clearProperty("mlite.login.url");
        System.clearProperty("mlite.graph.url");
        server.stop();
        graph.stop();
    }

    @Test
    public void signingInPutsTheSessionInTheDeviceAccountWhichSignsInWithoutTheForm() throws Exception {
        server = LoginServerStandIn.start(0);
        String userId = server.register("ana@example.org", "secret-1");
        System.setProperty("mlite.login.url", server.url());
        graph = GraphServerStandIn.start(0);
        graph.contact(userId, "Ana Lima");
        // server::userOf gives the graph server a lookup into the login server, so it can tell
        // which user a session belongs to.
        graph.sessions(server::userOf);
        System.setProperty("mlite.graph.url", graph.url());
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The field is awaited before typing, since the form may not be enabled yet.
        waitFor(() -> first.loginViews.usernameField.isEnabled());
        first.loginViews.usernameField.setText("ana@example.org");
        first.loginViews.passwordField.setText("secret-1");
        first.findViewById(2131296692).performClick();
        waitFor(first::isFinishing);
        // The access token from the form sign-in, kept to match against what the device account
        // stores.
        String token = UserSession.getInstance().getAccessToken();

        // The device account gets the session once the user's profile has come; then the app's
        // own session ends.
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        // Both the account count and its stored token are polled, since the account may exist
        // before its data is written.
        waitFor(() -> accounts.getAccountsByType("com.ralteria.mlite").length == 1
                && token.equals(accounts.getUserData(accounts.getAccountsByType("com.ralteria.mlite")[0], "accessToken")));
        Account account = accounts.getAccountsByType("com.ralteria.mlite")[0];
        assertEquals(userId, accounts.getUserData(account, "userId"));
        assertEquals("Ana Lima", accounts.getUserData(account, "name"));
        // logout must return true; after it, the only copy of the session left is the one in the
        // device account.
        assertTrue(UserSession.getInstance().logout());

        // The action string and the IsUseSsoLogin extra make this LoginActivity sign in from the
        // device account, and no field is filled.
        Intent intent = new Intent("com.facebook.crudo.login.action.CrudoLoginActivity").putExtra("IsUseSsoLogin", true);
        LoginActivity sso = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        waitFor(sso::isFinishing);
        assertTrue(sso.isFinishing());
        assertEquals(10, shadowOf(sso).getResultCode());
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals(userId, UserSession.getUserId());
    }
}
