package app.mlite;

/** One step of a logged funnel: its string values, logged through its sampled log event. */
public final class FunnelEvent {
    /** The log event; it decides whether this event is sampled. */
    public final LogEvent sampler;

    public FunnelEvent(LogEvent sampler) {
        this.sampler = sampler;
    }

    public void addString(String key, String value) {
        sampler.fields.put(key, value);
    }

    public void log() {
        sampler.log();
    }
}
