package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_thread_by_id"
 * with its fields as parameters.
 */
public final class ThreadByIdQuery extends DaoFactory {
    public final long id;

    public ThreadByIdQuery(long id) {
        this.id = id;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_thread_by_id"};
    }
}
