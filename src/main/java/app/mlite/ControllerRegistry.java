package app.mlite;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of the Profilo orchestrator's trace controllers.
 */
public final class ControllerRegistry {
    public final CopyOnWriteArrayList<TraceEventListener> listeners = new CopyOnWriteArrayList<>();
}
