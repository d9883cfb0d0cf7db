package app.mlite;

/**
 * Whether Profilo set-up has started in this process.
 */
public final class ProfiloState {
    public static volatile boolean started;
}
