/*
 * Creates a Monitor from the config's report files and collector manager on each call.
 */
package app.mlite;

public final class MonitorFactory implements ComponentFactory {
    public MonitorFactory() {
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        return new Monitor(lacrimaConfig.getFiles(), lacrimaConfig.getCollectorManager());
    }
}
