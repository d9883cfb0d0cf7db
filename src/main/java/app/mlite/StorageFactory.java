/*
 * Creates a PendingStore from the application passed at construction, not the config's, plus the
 * config's files and collector manager.
 */
package app.mlite;

import android.app.Application;

public final class StorageFactory implements ComponentFactory {
    public final Application application;

    public StorageFactory(Application application) {
        this.application = application;
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        return new PendingStore(this.application, lacrimaConfig.getFiles(), lacrimaConfig.getCollectorManager());
    }
}
