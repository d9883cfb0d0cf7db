package app.mlite;

/**
 * A signed-in account as the login server returns it: the account (user) id and its access
 * token. Also stored while the app restarts to finish an account switch.
 */
public final class AccountSwitchState {
    private static final String KEY_ACCOUNT_ID = "switch_account_id";
    private static final String KEY_ACCESS_TOKEN = "switch_access_token";

    public final String accountId;
    public final String accessToken;

    public AccountSwitchState(String accountId, String accessToken) {
        this.accountId = accountId;
        this.accessToken = accessToken;
    }

    /** The pending switch stored in the store, or null when there is none. */
    public static AccountSwitchState read(ConfigStore store) {
        String accountId = store.getString(KEY_ACCOUNT_ID, null);
        if (accountId == null) {
            return null;
        }
        return new AccountSwitchState(accountId, store.getString(KEY_ACCESS_TOKEN, null));
    }

    /** Stores this state as the pending switch. */
    public void write(ConfigStore store) {
        PrefsEditor editor = store.edit();
        editor.putString(KEY_ACCOUNT_ID, accountId);
        editor.putString(KEY_ACCESS_TOKEN, accessToken);
        editor.commit();
    }

    /**
     * Removes the pending switch; with an editor the removal joins that editor's changes,
     * otherwise it is committed at once.
     */
    public static void clear(ConfigStore store, PrefsEditor editor) {
        PrefsEditor target = editor != null ? editor : store.edit();
        target.remove(KEY_ACCOUNT_ID);
        target.remove(KEY_ACCESS_TOKEN);
        if (editor == null) {
            target.commit();
        }
    }
}
