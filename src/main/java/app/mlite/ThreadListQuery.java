package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_thread_list".
 */
public final class ThreadListQuery extends DaoFactory {
    public ThreadListQuery() {
    }
}
