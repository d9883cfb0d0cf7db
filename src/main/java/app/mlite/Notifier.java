package app.mlite;

import android.content.Intent;

/** Reports the intents that the in-app dispatcher refuses to the secure log. */
public final class Notifier {
    public final NotifierConfig config;
    public final SecureLogSink store;
    public final NotifierClock clock;

    public Notifier(NotifierConfig config, SecureLogSink store, NotifierClock clock) {
        this.config = config;
        this.store = store;
        this.clock = clock;
    }

    public void reportRefused(Intent intent) {
        store.logError(config.category + ": no activity of this app for " + intent + " at " + clock.now());
    }
}
