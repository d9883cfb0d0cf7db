package app.mlite;

/** The tracer of the add-to-story plugin's calls and gate checks. */
public final class PluginTracer extends TraceSection {
}
