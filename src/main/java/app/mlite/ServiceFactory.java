/*
 * Creates a StartupState from the stored application, the config's files, a value store taken from
 * the config's startup provider, and the config itself.
 */
package app.mlite;

import android.app.Application;

public final class ServiceFactory implements ComponentFactory {
    public final Application application;

    public ServiceFactory(Application application) {
        this.application = application;
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        Application application = this.application;
        ReportFileSet files = lacrimaConfig.getFiles();
        StartupListenerProvider startupListenerProvider = lacrimaConfig.startupListenerProvider;
        // When no provider is cached yet, a SettingsProvider over the config is made once and
        // stored on the config, so later calls reuse the same instance.
        if (startupListenerProvider == null) {
            startupListenerProvider = new SettingsProvider(lacrimaConfig);
            lacrimaConfig.startupListenerProvider = startupListenerProvider;
        }
        return new StartupState(this, application, files, (ValueStore) startupListenerProvider.get(), lacrimaConfig);
    }
}
