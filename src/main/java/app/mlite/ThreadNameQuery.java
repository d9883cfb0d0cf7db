package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_thread_name"
 * with its fields as parameters.
 */
public final class ThreadNameQuery extends DaoFactory {
    public final String key;
    public final String name;
    public final String otherName;

    public ThreadNameQuery(String key, String name, String otherName) {
        this.key = key;
        this.name = name;
        this.otherName = otherName;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_thread_name"};
    }
}
