package app.mlite;

/** Used when the collector of native crashes cannot be made: an on-demand collector of native crashes instead. */
public final class NativeCrashFallbackFactory implements ComponentFactory {
    @Override
    public Object create(LacrimaConfig lacrimaConfig) {
        return new OnDemandCollector(lacrimaConfig.getFiles(), lacrimaConfig.getCollectorManager(),
                SessionEventType.NATIVE_CRASH, true);
    }
}
