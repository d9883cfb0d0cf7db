package app.mlite;

/** Makes the on-demand collector of simple reports. */
public final class SimpleReportFactory implements ComponentFactory {
    @Override
    public Object create(LacrimaConfig lacrimaConfig) {
        return new OnDemandCollector(lacrimaConfig.getFiles(), lacrimaConfig.getCollectorManager(),
                SessionEventType.SIMPLE, true);
    }
}
