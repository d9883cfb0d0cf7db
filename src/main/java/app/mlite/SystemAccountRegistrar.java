package app.mlite;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * Adds the signed-in user's account (type com.ralteria.mlite) to the system AccountManager.
 */
public final class SystemAccountRegistrar {
    public static final SystemAccountRegistrar instance = new SystemAccountRegistrar();
    public static final String ACCOUNT_TYPE = "com.ralteria.mlite";

    private SystemAccountRegistrar() {
    }

    /** Adds the account of the signed-in user; false when no one is signed in or it fails. */
    public boolean addAccount() {
        String userId = UserSession.getUserId();
        if (userId == null) {
            return false;
        }
        Context context = AppContextProvider.get();
        return AccountManager.get(context).addAccountExplicitly(new Account(userId, ACCOUNT_TYPE), null, null);
    }
}
