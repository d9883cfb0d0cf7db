/*
 * Creates a SettingsCache around the shared settings fetched from the config on each call.
 */
package app.mlite;

public final class ProviderFactory2 implements ComponentFactory {
    public ProviderFactory2() {
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        return new SettingsCache((SharedSettings) lacrimaConfig.getSharedSettings().get());
    }
}
