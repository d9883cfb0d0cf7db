package app.mlite;

import android.content.Intent;

/** Reports the intents that the in-app dispatcher refuses to the secure log. */
public final class Notifier extends NotifierBase {
    public Notifier(NotifierConfig config, SecureLogSink store, NotifierClock clock) {
        super(config, store, clock);
    }

    public void reportRefused(Intent intent) {
        store.logError(config.category + ": no activity of this app for " + intent + " at " + clock.now());
    }
}
