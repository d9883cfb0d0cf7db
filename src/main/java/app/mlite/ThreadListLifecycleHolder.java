package app.mlite;

/** Holds the thread list lifecycle plugin that the fragment's lifecycle hooks call. */
public final class ThreadListLifecycleHolder {
    public final ThreadListLifecyclePlugin lifecycle;

    public ThreadListLifecycleHolder(ThreadListLifecycleInterface lifecycle) {
        this.lifecycle = (ThreadListLifecyclePlugin) lifecycle;
    }
}
