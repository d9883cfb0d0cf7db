package app.mlite;

/**
 * The shared store of start-up listeners: get() returns the same listener list on every call.
 */
public final class DefaultStartupListenerProvider implements StartupListenerProvider {
    private final java.util.List<Object> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Override
    public Object get() {
        return listeners;
    }
}
