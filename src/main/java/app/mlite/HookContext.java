package app.mlite;

/** State of an external intent hook plugin: the tracer of its calls. */
public final class HookContext {
    public final TraceSection tracer = ExperienceTracer.INSTANCE;
}
