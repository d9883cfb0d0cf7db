package app.mlite;

/** A group thread whose picture is being downloaded: its id, key and name. */
public final class ThreadPicInfo {
    public final long threadId;
    public final String threadKey;
    public final String name;

    public ThreadPicInfo(long threadId, String threadKey, String name) {
        this.threadId = threadId;
        this.threadKey = threadKey;
        this.name = name;
    }
}
