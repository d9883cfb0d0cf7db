package app.mlite;

/**
 * Process-wide registry of connectivity observers.
 */
public final class ListenerRegistry extends ObserverList {
    public static ListenerRegistry instance = new ListenerRegistry();
    public JobTask listener = null;
}
