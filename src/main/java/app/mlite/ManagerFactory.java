/*
 * Creates a CollectorRegistry from the config's report files and collector manager on each call.
 */
package app.mlite;

public final class ManagerFactory implements ComponentFactory {
    public ManagerFactory() {
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        return new CollectorRegistry(lacrimaConfig.getFiles(), lacrimaConfig.getCollectorManager());
    }
}
