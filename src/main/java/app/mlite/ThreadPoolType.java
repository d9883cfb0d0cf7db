package app.mlite;

/** The kinds of thread pool that ExecutorFactory makes; a pool's threads are named after its kind. */
public final class ThreadPoolType {
    private ThreadPoolType() {
    }

    /** The base thread name of pools of this type, e.g. "MediaPool-6". */
    public static String nameOf(Integer type) {
        return "MediaPool-" + type;
    }
}
