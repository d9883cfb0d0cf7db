package app.mlite;

/**
 * State of a lifecycle notifier: its listener set, made on first use.
 */
public final class NotifierState {
    public ListenerSet listeners;
}
