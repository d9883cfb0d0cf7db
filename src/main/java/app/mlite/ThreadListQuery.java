package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_thread_list".
 */
public final class ThreadListQuery extends DaoFactory {
    /** The user whose threads are listed; 0 for the signed-in user. */
    public final long ownerId;

    public ThreadListQuery() {
        this.ownerId = 0;
    }

    /**
     * The thread list of the given user (the stories' owner). The stored query reads the signed-in
     * user's threads, so the id only names the list.
     */
    public ThreadListQuery(long ownerId) {
        this.ownerId = ownerId;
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
