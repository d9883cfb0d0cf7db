package app.mlite;

/** Makes the funnel event of a given name. */
public final class FunnelEventFactory {
    public FunnelEvent create(String name) {
        return new FunnelEvent(new LogEvent(name, EventConstants.DEFAULT));
    }
}
