package app.mlite;

/**
 * Hands out an object: either a fixed target, or (built on a MetricsGraph) a fresh reading of the
 * metrics that the default session enables, taken into the active session on each get().
 */
public final class Injector {
    public final Object target;
    public final MetricsGraph graph;
    public final Session activeSession;
    public final Session defaultSession;
    /** A spare session of the same graph, for a caller that keeps a reading apart. */
    public final Session extendedSession;

    public Injector(Object target) {
        this(target, null, null, null, null);
    }

    public Injector(MetricsGraph graph, Session activeSession, Session defaultSession, Session extendedSession) {
        this(null, graph, activeSession, defaultSession, extendedSession);
    }

    private Injector(Object target, MetricsGraph graph, Session activeSession, Session defaultSession,
            Session extendedSession) {
        this.target = target;
        this.graph = graph;
        this.activeSession = activeSession;
        this.defaultSession = defaultSession;
        this.extendedSession = extendedSession;
    }

    /** The target, or the active session read anew. */
    public synchronized Object get() {
        if (graph == null) {
            return target;
        }
        graph.update(activeSession, defaultSession);
        return activeSession;
    }
}
