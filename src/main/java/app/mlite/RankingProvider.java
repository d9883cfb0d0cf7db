package app.mlite;

/** The ranking query provider of a ranking plugin; its calls are traced under the plugin spec. */
public final class RankingProvider {
    public final TraceSection traceSection = new TraceSection();
}
