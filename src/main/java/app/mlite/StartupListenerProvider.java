package app.mlite;

/**
 * Supplies one start-up collaborator (counters store, trace session, defaults, listeners) on
 * demand.
 */
public interface StartupListenerProvider {
    Object get();
}
