package app.mlite;

/** Used when the collector of app errors cannot be made: an on-demand collector of app errors instead. */
public final class AppErrorFallbackFactory implements ComponentFactory {
    @Override
    public Object create(LacrimaConfig lacrimaConfig) {
        return new OnDemandCollector(lacrimaConfig.getFiles(), lacrimaConfig.getCollectorManager(),
                SessionEventType.APP_ERROR, true);
    }
}
