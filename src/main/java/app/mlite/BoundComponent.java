package app.mlite;

/** An error reporting component bound to the factory that made it and to its config. */
public final class BoundComponent {
    public final ComponentFactory factory;
    public final LacrimaConfig config;

    public BoundComponent(ComponentFactory factory, LacrimaConfig config) {
        this.factory = factory;
        this.config = config;
    }
}
