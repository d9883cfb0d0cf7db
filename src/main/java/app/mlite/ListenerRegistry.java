package app.mlite;

import java.util.List;

/**
 * Process-wide registry of connectivity observers.
 */
public final class ListenerRegistry extends ObserverList {
    public static ListenerRegistry instance = new ListenerRegistry();
    /** The observers of the process-wide instance; screens add and remove theirs here. */
    public static final List<ConnectivityObserver> listeners = instance.observers;
    public JobTask listener = null;
}
