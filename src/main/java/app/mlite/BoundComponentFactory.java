/*
 * Creates a new BoundComponent tied to this factory and the given config on each call.
 */
package app.mlite;

public final class BoundComponentFactory implements ComponentFactory {
    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        return new BoundComponent(this, lacrimaConfig);
    }
}
