package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_thread_title"
 * with its fields as parameters.
 */
public final class ThreadTitleQuery extends DaoFactory {
    public final String key;

    public ThreadTitleQuery(String key) {
        this.key = key;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_thread_title"};
    }
}
