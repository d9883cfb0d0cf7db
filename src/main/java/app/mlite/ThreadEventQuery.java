package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_thread_event".
 */
public final class ThreadEventQuery extends DaoFactory {
    public ThreadEventQuery() {
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_thread_event"};
    }
}
