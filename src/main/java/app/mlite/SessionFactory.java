/*
 * Creates a SessionData from the config's report files and collector manager on each call.
 */
package app.mlite;

public final class SessionFactory implements ComponentFactory {
    public SessionFactory() {
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        return new SessionData(lacrimaConfig.getFiles(), lacrimaConfig.getCollectorManager());
    }
}
