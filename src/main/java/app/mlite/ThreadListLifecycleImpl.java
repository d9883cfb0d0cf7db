package app.mlite;

/**
 * The implementation part of the thread list lifecycle plugin: the tracer of its calls and the
 * gate state of its FAB implementation (PluginInterfaceFactory.ENABLED or DISABLED once checked).
 */
public final class ThreadListLifecycleImpl {
    public final ExperienceTrace tracer;
    public Object fabState;

    public ThreadListLifecycleImpl(ExperienceTrace tracer) {
        this.tracer = tracer;
    }
}
