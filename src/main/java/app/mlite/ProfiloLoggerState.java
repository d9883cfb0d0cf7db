package app.mlite;

/**
 * Whether the Profilo logger is ready to take trace events.
 */
public final class ProfiloLoggerState {
    public static volatile boolean initialized;
}
