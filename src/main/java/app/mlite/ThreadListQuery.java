package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_thread_list".
 */
public final class ThreadListQuery extends DaoFactory {
    public ThreadListQuery() {
    }

    /** The list loads again when a thread row changes. */
    @Override
    public Object[] getQueryId() {
        return new Object[] {ThreadsTable.class, "android_mlite_thread_list"};
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_thread_list"};
    }
}
