package app.mlite;

/** A thread click and the params of the thread that it opens. */
public final class ThreadClickHandlerData {
    public final ThreadClickData data;
    public final ThreadParams params;

    public ThreadClickHandlerData(ThreadClickData data, ThreadParams params) {
        this.data = data;
        this.params = params;
    }
}
