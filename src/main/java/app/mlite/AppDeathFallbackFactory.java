package app.mlite;

/** Used when the collector of app deaths cannot be made: an on-demand collector of app deaths instead. */
public final class AppDeathFallbackFactory implements ComponentFactory {
    @Override
    public Object create(LacrimaConfig lacrimaConfig) {
        return new OnDemandCollector(lacrimaConfig.getFiles(), lacrimaConfig.getCollectorManager(),
                SessionEventType.APP_DEATH, true);
    }
}
