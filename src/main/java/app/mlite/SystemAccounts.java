package app.mlite;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * Looks up the app's account in the system AccountManager.
 */
public final class SystemAccounts {
    private SystemAccounts() {
    }

    /** The first system account of the type, or null. */
    public static Account findAccount(Context context, String accountType) {
        Account[] accounts = AccountManager.get(context).getAccountsByType(accountType);
        return accounts.length > 0 ? accounts[0] : null;
    }
}
