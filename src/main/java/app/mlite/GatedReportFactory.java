package app.mlite;

/** Makes the on-demand collector of gated reports. */
public final class GatedReportFactory implements ComponentFactory {
    @Override
    public Object create(LacrimaConfig lacrimaConfig) {
        return new OnDemandCollector(lacrimaConfig.getFiles(), lacrimaConfig.getCollectorManager(),
                SessionEventType.GATED, true);
    }
}
