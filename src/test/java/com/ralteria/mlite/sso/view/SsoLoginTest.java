package com.ralteria.mlite.sso.view;

import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import app.mlite.SsoInfoWriter;
import app.mlite.UserSession;
import com.facebook.fblibraries.fblogin.LoginServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.sso.accountmanager.MLiteAccountManagerUtils$1;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Single sign-on: a session that the device's account holds signs the user in without the form. */
@RunWith(ProcessPerTest.class)
public class SsoLoginTest {
    private LoginServerStandIn server;

    @After
    public void tearDown() {
        System.clearProperty("mlite.login.url");
        server.stop();
    }

    @Test
    public void theDeviceAccountsSessionSignsInWithoutTheForm() throws Exception {
        server = LoginServerStandIn.start(0);
        String userId = server.register("ana@example.org", "secret-1");
        System.setProperty("mlite.login.url", server.url());
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> first.loginViews.usernameField.isEnabled());
        first.loginViews.usernameField.setText("ana@example.org");
        first.loginViews.passwordField.setText("secret-1");
        first.findViewById(2131296692).performClick();
        waitFor(first::isFinishing);
        String token = UserSession.getInstance().getAccessToken();

        // The device account holds the session (as the app writes it at start); then the app's
        // own session ends.
        new MLiteAccountManagerUtils$1().run();
        Account account = AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType("com.ralteria.mlite")[0];
        SsoInfoWriter writer = new SsoInfoWriter();
        writer.enabled = true;
        SsoInfoWriter.set(writer, "userId", userId);
        SsoInfoWriter.set(writer, "accessToken", token);
        writer.write(RuntimeEnvironment.getApplication(), account);
        assertTrue(UserSession.getInstance().logout());

        Intent intent = new Intent("com.facebook.crudo.login.action.CrudoLoginActivity").putExtra("IsUseSsoLogin", true);
        LoginActivity sso = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        waitFor(sso::isFinishing);
        assertTrue(sso.isFinishing());
        assertEquals(10, shadowOf(sso).getResultCode());
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals(userId, UserSession.getUserId());
    }
}
