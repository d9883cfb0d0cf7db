package app.mlite;

/** Keeps the latest app model of the call, from the main bus. */
public final class SessionStore {
    public volatile AppModel current;

    public final EventListener listener = new EventListener() {
        @Override
        public void onEvent(Event event) {
            if (event instanceof AppModelChangedEvent) {
                current = ((AppModelChangedEvent) event).appModel;
            }
        }
    };
}
