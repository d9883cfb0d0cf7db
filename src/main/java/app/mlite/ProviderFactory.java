/*
 * Creates a SettingsStore around the shared settings fetched from the config on each call.
 */
package app.mlite;

public final class ProviderFactory implements ComponentFactory {
    public ProviderFactory() {
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        return new SettingsStore((SharedSettings) lacrimaConfig.getSharedSettings().get());
    }
}
