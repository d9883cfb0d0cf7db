package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_thread_page"
 * with its fields as parameters.
 */
public final class ThreadPageQuery extends DaoFactory {
    public final long id;
    public final int index;

    public ThreadPageQuery(long id, int index) {
        this.id = id;
        this.index = index;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_thread_page"};
    }
}
