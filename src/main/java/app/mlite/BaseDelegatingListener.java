package app.mlite;

/**
 * Base of listeners that pass their events to a host.
 */
public abstract class BaseDelegatingListener {
    public final ListenerHost host;

    public BaseDelegatingListener(ListenerHost host) {
        this.host = host;
    }
}
