/*
 * Defines the chooser-dialog funnel once, at class load, enabled and with a timeout of 600. It
 * exposes a single instance that wraps the shared funnel logger, and both chooser click listeners
 * append their actions to it.
 */
package app.mlite;

public final class FlytrapFunnelLogger {

    public static final FlytrapFunnelLogger instance;
    public static final FunnelDefinition flytrapFunnel;

    static {
        FunnelDefinition funnelDefinition = new FunnelDefinitionImpl("MLITE_FRX_FLYTRAP_CHOOSER_DIALOG_FUNNEL");
        funnelDefinition.timeout = 600;
        funnelDefinition.enabled = true;
        flytrapFunnel = funnelDefinition;
        FunnelLogger funnelLogger = FunnelLoggerFactory.funnelLogger;

        instance = new FlytrapFunnelLogger(funnelLogger);
    }

    public final FunnelLogger logger;

    public FlytrapFunnelLogger(FunnelLogger logger) {
        this.logger = logger;
    }
}
