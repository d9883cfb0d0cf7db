package app.mlite;

import android.accounts.AccountManager;

/**
 * The system AccountManager together with the app's account type and the name under which the
 * app's one device account is added (the app's label).
 */
public final class AccountManagerWrapper {
    public final AccountManager accountManager;
    public final String accountType;
    public final String accountName;

    public AccountManagerWrapper(AccountManager accountManager, String accountType) {
        this.accountManager = accountManager;
        this.accountType = accountType;
        this.accountName = AppContextProvider.get().getApplicationInfo().loadLabel(AppContextProvider.get().getPackageManager()).toString();
    }
}
