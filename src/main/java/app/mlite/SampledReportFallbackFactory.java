package app.mlite;

/** Used when the collector of sampled reports cannot be made: an on-demand collector of sampled reports instead. */
public final class SampledReportFallbackFactory implements ComponentFactory {
    @Override
    public Object create(LacrimaConfig lacrimaConfig) {
        return new OnDemandCollector(lacrimaConfig.getFiles(), lacrimaConfig.getCollectorManager(),
                SessionEventType.SAMPLED, true);
    }
}
