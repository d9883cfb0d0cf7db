package app.mlite;

/**
 * Keeps the latest app model of the call, from the main bus; for the sign-in, the session's saved
 * values (the user and first factor of a sign-in that asked for a second factor).
 */
public final class SessionStore {
    public volatile AppModel current;
    /** Null for a call's store. */
    public final ConfigStore prefs;

    public SessionStore() {
        this(null);
    }

    public SessionStore(ConfigStore prefs) {
        this.prefs = prefs;
    }

    public final EventListener listener = new EventListener() {
        @Override
        public void onEvent(Event event) {
            if (event instanceof AppModelChangedEvent) {
                current = ((AppModelChangedEvent) event).appModel;
            }
        }
    };
}
