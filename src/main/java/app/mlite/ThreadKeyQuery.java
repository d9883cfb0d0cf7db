package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_thread_key"
 * with its fields as parameters.
 */
public final class ThreadKeyQuery extends DaoFactory {
    public final long id;

    public ThreadKeyQuery(long id) {
        this.id = id;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_thread_key"};
    }
}
