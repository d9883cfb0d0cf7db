package app.mlite;

/** The queries of the thread list. */
public final class ThreadQueries {
    public static final ThreadQueries instance = new ThreadQueries();

    /**
     * The viewer's threads, newest first (the engine's stored query "android_mlite_thread_list"
     * reads the signed-in user's inbox). It takes no user or folder, so only the signed-in user's
     * inbox (folder null, as the thread list asks) can be listed.
     */
    public DaoSource threadListQuery(String userId, String folder) {
        return new ThreadListQuery();
    }
}
