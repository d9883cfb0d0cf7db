package app.mlite;

/** The inline composer text decoration interface: the tracer that its calls are recorded on. */
public final class TextDecorationSpec {
    public final ExperienceTracer tracer = GlobalPartLoggerProvider.getGlobalPartInterfaceLogger();
}
