/*
 * Handles a switch-account tap from settings. It logs the enter_ux event and a debug line, and
 * builds an AccountsSession from the app context and a counter backend. It then releases the
 * session handle of the current account, if there is one. Last, it hands a MultiAccountLauncher$2
 * task, built with this listener's context, to the background executor.
 */
package app.mlite;

import android.content.Context;

import com.ralteria.mlite.accounts.view.MultiAccountLauncher$2;

public final class AccountSwitchListener implements SettingsNavigationCallback {
    public final Context context;

    public AccountSwitchListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onSwitchAccount() {
        AnalyticsEvents.logEvent("enter_ux", null);
        Logger.logDebugTagged("SettingsRowItemImplementation", "onSwitchAccount/upload analytics now");
        Context appContext = AppContextProvider.getContext();
        AnalyticsLogger counterBackend = CounterBackendFactory.create();
        AccountsSession accountsSession = new AccountsSession(appContext, counterBackend);
        AccountSnapshot current = accountsSession.controller.accountsHolder.current();
        // Any null step in the current account, session, handle chain skips the release, and the
        // launcher still runs.
        if (current != null) {
            SessionInfo sessionInfo = current.session;
            if (sessionInfo != null) {
                SessionHandle sessionHandle = sessionInfo.handle;
                if (sessionHandle != null) {
                    // Only two handle types are handled; any handle that is not a SessionHandleA
                    // is cast to SessionHandleB, so another type would throw ClassCastException
                    // here.
                    if (sessionHandle instanceof SessionHandleA) {
                        ((SessionHandleA) sessionHandle).release();
                    } else {
                        ((SessionHandleB) sessionHandle).release();
                    }
                }
            }
        }
        BackgroundExecutors.executor.execute(new MultiAccountLauncher$2(this.context));
    }
}
