package app.mlite;

import com.ralteria.mlite.accounts.jobs.GetUnseenCountTokensJob;
import com.ralteria.mlite.sso.accountmanager.MLiteAccountManagerUtils$1;
import com.ralteria.mlite.sso.network.graphql.ProfileDetailsFetcher$1;

/**
 * The session as the login flow and sync see it: it takes login results and keeps the listeners
 * that sync registers.
 */
public final class AccountServiceProvider extends AccountService {
    public static final AccountServiceProvider accountService = new AccountServiceProvider();

    public final SessionListeners syncRegistry = new SessionListeners();

    private AccountServiceProvider() {
    }

    /**
     * Takes the login's result; a null state (session refused) signs the user out. A saved session
     * adds the device account when there is none and asks the graph server for the user's profile
     * (which, once saved, writes the session into the account: CurrentUserStore.save). The saved
     * account needs its unseen-count token: the flag that GetUnseenCountTokensJob reads is set and
     * the job scheduled.
     */
    public void onLogin(AccountSwitchState state, boolean keepSession, String machineId) {
        if (state == null) {
            logout();
        } else if (saveSwitchState(state, true, machineId)) {
            PrefsEditor editor = SharedPrefsProvider.getPrefs("cross_user_cold_start").edit();
            editor.putBoolean("get_unseen_count_tokens", true);
            editor.apply();
            GetUnseenCountTokensJob.scheduleIfNeeded();
            BackgroundExecutors.executor.execute(() -> {
                new MLiteAccountManagerUtils$1().run();
                new ProfileDetailsFetcher$1().run();
            });
        }
    }
}
