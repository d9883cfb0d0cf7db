package app.mlite;

/** Expiry and refresh of the zero token. */
public abstract class ZeroTokenManagerImpl extends ZeroTokenManagerBase {
    /** Drops the current token, tells the listeners, and fetches a new one. */
    public static void expireToken(ZeroTokenManagerImpl manager, String reason) {
        synchronized (manager) {
            if (manager.token != EMPTY) {
                manager.currentStats.disables++;
            }
            manager.token = EMPTY;
            manager.config.displayName = null;
        }
        synchronized (manager.listeners) {
            for (ZeroTokenListener listener : manager.listeners) {
                listener.onTokenUpdated();
            }
        }
        refreshToken(manager, reason);
    }

    /** Fetches a token when there is none yet. */
    public void refresh() {
        if (this.token == EMPTY) {
            refreshToken(this, "connectivity_changed");
        }
    }
}
