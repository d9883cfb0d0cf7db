package app.mlite;

/**
 * Base of the start-up values that are made once, on first use; the subclass type picks what get()
 * makes (StreamDefaults: the call stream's CallStore).
 */
public abstract class StartupListenerBase implements StartupListenerProvider {
    private Object value;

    @Override
    public final synchronized Object get() {
        if (value == null) {
            value = create();
        }
        return value;
    }

    private Object create() {
        if (this instanceof StreamDefaults) {
            return new CallStore();
        }
        throw new IllegalStateException("No start-up value for " + getClass().getName());
    }
}
