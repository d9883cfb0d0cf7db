package app.mlite;

/** Used when the collector of soft errors cannot be made: an on-demand collector of soft errors instead. */
public final class SessionFallbackFactory implements ComponentFactory {
    @Override
    public Object create(LacrimaConfig lacrimaConfig) {
        return new OnDemandCollector(lacrimaConfig.getFiles(), lacrimaConfig.getCollectorManager(),
                SessionEventType.SOFT_ERROR, true);
    }
}
