/*
 * Creates a StartupCollector from the config's report files and collector manager on each call.
 */
package app.mlite;

public final class SenderFactory implements ComponentFactory {
    public SenderFactory() {
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        return new StartupCollector(lacrimaConfig.getFiles(), lacrimaConfig.getCollectorManager());
    }
}
