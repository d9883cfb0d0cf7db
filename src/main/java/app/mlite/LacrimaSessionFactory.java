package app.mlite;

/** Supplies the current Lacrima session. Made once, by LazyValue. */
public final class LacrimaSessionFactory extends LazyValue {
    public final LacrimaConfig config;

    public LacrimaSessionFactory(LacrimaConfig config) {
        this.config = config;
    }
}
