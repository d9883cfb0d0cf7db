package app.mlite;

/** Used when the collector of gated reports cannot be made: an on-demand collector of gated reports instead. */
public final class GatedReportFallbackFactory implements ComponentFactory {
    @Override
    public Object create(LacrimaConfig lacrimaConfig) {
        return new OnDemandCollector(lacrimaConfig.getFiles(), lacrimaConfig.getCollectorManager(),
                SessionEventType.GATED, true);
    }
}
