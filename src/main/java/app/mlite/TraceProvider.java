package app.mlite;

/**
 * The trace-section provider (LacrimaTrace / Systrace sections go into Profilo traces).
 */
public final class TraceProvider extends ProfiloProvider {
    public static final TraceProvider defaultProvider = new TraceProvider();
}
