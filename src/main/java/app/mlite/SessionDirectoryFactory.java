package app.mlite;

/** Supplies the entity names of the current session's folder. Made once, by LazyValue. */
public final class SessionDirectoryFactory extends LazyValue {
    public final LacrimaConfig config;

    public SessionDirectoryFactory(LacrimaConfig config) {
        this.config = config;
    }
}
