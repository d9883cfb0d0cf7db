package app.mlite;

/**
 * The process's start-up trace session, which records start-up markers.
 */
public final class ActiveTraceSession extends ActiveTraceState {
    public static ActiveTraceSession instance;

    public final TraceSessionRecorder recorder = new TraceSessionRecorder();
}
