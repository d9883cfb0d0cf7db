package app.mlite;

/**
 * Gatekeeper fetch hooks: on the first run at a new app version the stored gatekeeper values are
 * marked stale, so the next gatekeeper fetch loads them again from the server.
 */
public final class GatekeeperHooks {
    private static final GatekeeperHooks instance = new GatekeeperHooks();

    private GatekeeperHooks() {
    }

    public static GatekeeperHooks get() {
        return instance;
    }

    /** {@code reason} names the hook that asked, for the log. */
    public void onFirstRun(String reason) {
        Logger.log("GatekeeperHooks", reason);
        PrefsEditor edit = SharedPrefsProvider.open("gatekeepers").edit();
        edit.putBoolean("fetch_needed", true);
        edit.apply();
    }
}
