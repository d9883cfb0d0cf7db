/*
 * Signs in and runs MLiteAccountManagerUtils$1 directly, after which exactly one device account of
 * the app's type must exist. LOGIN_ACCOUNTS_CHANGED is then broadcast twice. The first time the
 * account is unchanged and the session must stay. The second time follows the account's removal,
 * and the session must end.
 */
package com.ralteria.mlite.sso.accountmanager;

import static com.ralteria.mlite.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.mlite.UserSession;
import com.ralteria.mlite.ProcessPerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Removing the app's device account in the system settings signs the user out of the app. */
@RunWith(ProcessPerTest.class)
public class MLiteAccountsChangedReceiverTest {

    private static void accountsChanged(Application app) {
        app.sendBroadcast(new Intent(AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION).setPackage(app.getPackageName()));
        // Idling the main looper runs the queued broadcast delivery now instead of leaving it
        // pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void removingTheDeviceAccountClearsTheSessionAndOtherChangesKeepIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        new MLiteAccountManagerUtils$1().run();
        AccountManager accountManager = AccountManager.get(app);
        Account[] accounts = accountManager.getAccountsByType("com.ralteria.mlite");
        assertEquals(1, accounts.length);

        accountsChanged(app);
        // The fixed pause gives any work started off the main thread time to act before checking
        // that an unchanged account keeps the session.
        Thread.sleep(300);
        assertTrue(UserSession.getInstance().isLoggedIn());

        accountManager.removeAccountExplicitly(accounts[0]);
        accountsChanged(app);
        // Polls up to 100 times at 50 ms, about five seconds, and stops as soon as the session
        // ends.
        for (int i = 0; i < 100 && UserSession.getInstance().isLoggedIn(); i++) {
            Thread.sleep(50);
        }
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}
