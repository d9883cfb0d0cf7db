package app.mlite;

/**
 * The release-type plugin's implementation; its calls are traced under the plugin spec.
 */
public final class ReleaseTypeImpl {
    public final TraceSection trace = new TraceSection();
}
