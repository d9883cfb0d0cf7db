/*
 * Creates a new ApplicationService around the application held by the given config on each call.
 */
package app.mlite;

public final class ApplicationFactory2 implements ComponentFactory {
    public ApplicationFactory2() {
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        return new ApplicationService(lacrimaConfig.application);
    }
}
