package app.mlite;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * Tells whether the sibling messenger app is signed in on this device as the user of this app,
 * from the user id that it keeps on its system account (the same user data SsoInfoWriter writes).
 */
public final class OrcaLoginChecker {
    public static final String ACCOUNT_TYPE = "com.facebook.orca";
    private static final OrcaLoginChecker INSTANCE = new OrcaLoginChecker();

    public static OrcaLoginChecker getInstance() {
        return INSTANCE;
    }

    public boolean isSameUserLoggedIn() {
        String userId = UserSession.getUserId();
        if (userId == null) {
            return false;
        }
        Context context = AppContextProvider.getApplication();
        AccountManager accountManager = AccountManager.get(context);
        for (Account account : AccountManagerUtils.getAccounts(context, ACCOUNT_TYPE)) {
            if (userId.equals(accountManager.getUserData(account, "userId"))) {
                return true;
            }
        }
        return false;
    }
}
