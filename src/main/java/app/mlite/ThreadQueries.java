package app.mlite;

/** The queries of the thread list. */
public final class ThreadQueries {
    public static final ThreadQueries instance = new ThreadQueries();

    /**
     * The viewer's threads, newest first (the engine's stored query "android_mlite_thread_list"
     * reads the signed-in user's mailbox). The folder narrows the list; null is the inbox.
     */
    public DaoSource threadListQuery(String userId, String folder) {
        return new ThreadListQuery();
    }
}
