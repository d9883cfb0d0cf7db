/*
 * Looks up Android accounts of a given type, returning an empty result instead of querying when
 * the GET_ACCOUNTS permission check fails on API 22 or lower.
 */
package app.mlite;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

public final class AccountManagerUtils {
    /**
     * Returns accounts[0], or null when none exist; extra accounts only log a warning, so with two
     * accounts the count 2 is logged and the first one is still returned.
     */
    public static Account getSingleAccount(Context context, String accountType) {
        Account[] accounts = getAccounts(context, accountType);
        if (accounts.length > 1) {
            Logger.warn(
                    "AccountManagerUtils",
                    "Only a single account of type %s is expected, but %d account found",
                    accountType,
                    accounts.length);
        }

        return (accounts.length == 0) ? null : accounts[0];
    }

    public static Account[] getAccounts(Context context, String accountType) {
        int permissionCheck =
                context.checkPermission("android.permission.GET_ACCOUNTS",
                        Process.myPid(), Process.myUid());
        // From API 23 the permission result is ignored and AccountManager is queried directly; at
        // API 22 or lower a denied check yields a zero-length array rather than null.
        return (Build.VERSION.SDK_INT > 22 || permissionCheck == PackageManager.PERMISSION_GRANTED)
                ? AccountManager.get(context).getAccountsByType(accountType)
                : new Account[0];
    }
}
