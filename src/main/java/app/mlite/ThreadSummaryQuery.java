package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query
 * "android_mlite_thread_summary" with its fields as parameters.
 */
public final class ThreadSummaryQuery extends DaoFactory {
    public final long id;

    public ThreadSummaryQuery(long id) {
        this.id = id;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_thread_summary"};
    }
}
