package app.mlite;

/**
 * The base-activity lifecycle plugin's implementation; its calls are traced under the plugin
 * spec.
 */
public final class BaseActivityLifecycleImpl {
    public final TraceSection trace = new TraceSection();
}
