package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query
 * "android_mlite_thread_id_range" with its fields as parameters.
 */
public final class ThreadIdRangeQuery extends DaoFactory {
    public final long fromId;
    public final long toId;

    public ThreadIdRangeQuery(long fromId, long toId) {
        this.fromId = fromId;
        this.toId = toId;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_thread_id_range"};
    }
}
