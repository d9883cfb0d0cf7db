package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query
 * "android_mlite_thread_archive" with its fields as parameters.
 */
public final class ThreadArchiveQuery extends DaoFactory {
    public final long id;
    public final boolean enabled;

    public ThreadArchiveQuery(long id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_thread_archive"};
    }
}
