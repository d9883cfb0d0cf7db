package app.mlite;

/** Holds the ThreadListFabState used by the thread list FAB click listener. */
public final class ThreadListFabHolder {
    public final ThreadListFabState fabState;

    /**
     * Stores the FAB state so the click listener can reach its implementation.
     */
    public ThreadListFabHolder(ThreadListFabState state) {
        this.fabState = state;
    }
}
