/*
 * Creates a DelegatingListener around the shared settings fetched from the config on each call.
 */
package app.mlite;

public final class DebugFactory implements ComponentFactory {
    public DebugFactory() {
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        return new DelegatingListener((SharedSettings) lacrimaConfig.getSharedSettings().get());
    }
}
