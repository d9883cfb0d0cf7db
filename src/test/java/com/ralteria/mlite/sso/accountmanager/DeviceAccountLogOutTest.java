/*
 * Signs in, waits for the app's single device account and opens the main screen. It then removes
 * that account and broadcasts LOGIN_ACCOUNTS_CHANGED to the app's own package. It checks that the
 * session and user id are cleared and that the main activity started LoginActivity for a result.
 * Finally it builds that login activity from the started intent to check that the sign-in button
 * is visible and the user name field is enabled.
 */
package com.ralteria.mlite.sso.accountmanager;

import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.mlite.UserSession;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.coreui.view.MainActivity;
import com.ralteria.mlite.sso.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Log out as the app offers it: the user removes the app's account in the device settings while
 * the main screen is open; the session is gone and the main screen sends the user to sign-in.
 */
@RunWith(ProcessPerTest.class)
public class DeviceAccountLogOutTest {

    @Test
    public void removingTheDeviceAccountEndsTheSessionAndShowsSignIn() {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        // The device account appears after sign-in, possibly later, so the test waits until
        // exactly one of the app's type exists.
        waitFor(() -> AccountManager.get(app).getAccountsByType("com.ralteria.mlite").length == 1);
        MainActivity main = launch();
        ShadowActivity shadow = shadowOf(main);
        // A non-null mainFragment shows the main screen has finished building before the queue is
        // drained.
        waitFor(() -> main.mainFragment != null);
        // Each call removes one entry from the started-activity queue, so the loop empties it and
        // the next entry polled comes after the account removal.
        while (shadow.getNextStartedActivityForResult() != null) {
            // drop what the signed-in start itself opened
        }

        AccountManager accounts = AccountManager.get(app);
        accounts.removeAccountExplicitly(accounts.getAccountsByType("com.ralteria.mlite")[0]);
        // setPackage keeps the broadcast inside the app so its own receiver handles it.
        app.sendBroadcast(new Intent(AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION).setPackage(app.getPackageName()));
        // A one-element array lets the lambda keep the entry it polled, since a lambda cannot
        // assign a local variable.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (started[0] = shadow.getNextStartedActivityForResult()) != null);

        assertFalse(UserSession.getInstance().isLoggedIn());
        assertNull(UserSession.getUserId());
        assertNotNull(started[0]);
        assertEquals(62378, started[0].requestCode);
        assertEquals(LoginActivity.class.getName(), started[0].intent.getComponent().getClassName());
        // The intent the main screen started is replayed on a fresh LoginActivity to check the
        // screen it opens.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started[0].intent).setup().get();
        View signIn = login.findViewById(2131296692);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        assertTrue(login.loginViews.usernameField.isEnabled());
    }
}
