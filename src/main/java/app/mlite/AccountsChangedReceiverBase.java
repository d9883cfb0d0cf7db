package app.mlite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralteria.mlite.sso.accountmanager.MLiteAccountManagerUtils$2;

/**
 * Told by Android when the device's accounts change. When the app's own device account is gone
 * (the user removed it in the system settings) while a session is open, the session is cleared
 * off the main thread.
 */
public abstract class AccountsChangedReceiverBase extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"android.accounts.LOGIN_ACCOUNTS_CHANGED".equals(intent.getAction())) {
            return;
        }
        String accountType = context.getString(R.string.account_type);
        if (AccountManagerUtils.getSingleAccount(context, accountType) == null && UserSession.getInstance().isLoggedIn()) {
            Logger.info("MLiteAccountsChangedReceiver", "Device account removed, clearing the session");
            BackgroundExecutors.executor.execute(new MLiteAccountManagerUtils$2());
        }
    }
}
