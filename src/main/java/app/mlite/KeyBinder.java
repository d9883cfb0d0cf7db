package app.mlite;

/** Binds a key row into its target, then refreshes the view through the notifier. */
public final class KeyBinder {
    public final KeyRowTarget target;
    public final ViewUpdater notifier;

    public KeyBinder(KeyRowTarget target, ViewUpdater notifier) {
        this.target = target;
        this.notifier = notifier;
    }
}
