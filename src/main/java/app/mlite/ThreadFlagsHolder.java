package app.mlite;

/** Holds the flags of the open thread. */
public final class ThreadFlagsHolder {
    public final ThreadFlags threadFlags;

    public ThreadFlagsHolder(ThreadFlags threadFlags) {
        this.threadFlags = threadFlags;
    }
}
