package app.mlite;

/**
 * State of a plugin spec: the implementation chosen once its kill switch was checked
 * (PluginInterfaceFactory.lock or secondaryLock; null before), and the trace of its calls.
 */
public final class SpecState {
    public Object state;
    public final TraceSection trace = new TraceSection();
}
