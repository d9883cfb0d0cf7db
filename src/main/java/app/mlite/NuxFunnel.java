package app.mlite;

/** The NUX funnel: opened when a NUX flow starts, each page action is a step, ended when the flow closes. */
public final class NuxFunnel {
    public static final FunnelDefinition FUNNEL = new FunnelDefinitionImpl("MLITE_NUX_FUNNEL");
    public static final NuxFunnel instance = new NuxFunnel(FunnelLoggerFactory.funnelLogger);

    public final FunnelLogger funnelLogger;
    public boolean enabled = true;

    public NuxFunnel(FunnelLogger funnelLogger) {
        this.funnelLogger = funnelLogger;
    }
}
