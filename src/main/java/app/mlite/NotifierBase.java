package app.mlite;

/** What every notifier holds: the category it reports under, the log it writes to, and its clock. */
public class NotifierBase {
    public final NotifierConfig config;
    public final SecureLogSink store;
    public final NotifierClock clock;

    public NotifierBase(NotifierConfig config, SecureLogSink store, NotifierClock clock) {
        this.config = config;
        this.store = store;
        this.clock = clock;
    }
}
