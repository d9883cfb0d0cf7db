package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_thread_flag"
 * with its fields as parameters.
 */
public final class ThreadFlagQuery extends DaoFactory {
    public final long id;
    public final long otherId;
    public final boolean enabled;

    public ThreadFlagQuery(long id, long otherId, boolean enabled) {
        this.id = id;
        this.otherId = otherId;
        this.enabled = enabled;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_thread_flag"};
    }
}
