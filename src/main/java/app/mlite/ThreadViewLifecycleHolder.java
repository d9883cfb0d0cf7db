package app.mlite;

/** Holds the wrapper of a thread screen's lifecycle plugin. */
public final class ThreadViewLifecycleHolder {
    public final ComponentWrapper<ThreadViewLifecyclePlugin> lifecycleWrapper;

    public ThreadViewLifecycleHolder(ThreadViewLifecyclePlugin plugin) {
        this.lifecycleWrapper = new ComponentWrapper<>(plugin);
    }
}
