package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query
 * "android_mlite_thread_state_range" with its fields as parameters.
 */
public final class ThreadStateRangeQuery extends DaoFactory {
    public final long fromId;
    public final boolean enabled;
    public final long toId;

    public ThreadStateRangeQuery(long fromId, boolean enabled, long toId) {
        this.fromId = fromId;
        this.enabled = enabled;
        this.toId = toId;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_thread_state_range"};
    }
}
