package app.mlite;

/**
 * The plugin of mlite.threadlist.lifecycle.ThreadListLifecycleInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class ThreadListLifecyclePlugin implements ThreadListLifecycleInterface {
    public final String id;
    public final ThreadListLifecycleImpl impl = new ThreadListLifecycleImpl(new ExperienceTrace());

    public ThreadListLifecyclePlugin(String id) {
        this.id = id;
    }
}
