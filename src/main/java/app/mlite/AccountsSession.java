package app.mlite;

import android.content.Context;

/**
 * The accounts of this process as the account switch sees them: the signed-in account and the
 * session it holds open, which is released before the switch.
 */
public final class AccountsSession {
    public final Context context;
    public final AnalyticsLogger counterBackend;
    public final Controller controller;

    public AccountsSession(Context context, AnalyticsLogger counterBackend) {
        this.context = context;
        this.counterBackend = counterBackend;
        this.controller = new Controller();
    }

    public static final class Controller {
        public final Holder accountsHolder = new Holder();
    }

    public static final class Holder {
        /**
         * The signed-in account, or null when nobody is signed in. No code hands a session
         * handle to the holder, so the snapshot carries none to release.
         */
        public AccountSnapshot current() {
            String userId = UserSession.getUserId();
            return userId == null ? null : new AccountSnapshot(userId, null);
        }
    }
}
