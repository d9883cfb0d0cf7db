package app.mlite;

/** Makes sure the app's database module is set up before a caller uses it. */
public final class Initializer {
    private Initializer() {
    }

    public static void init() {
        DatabaseProvider provider = DatabaseProvider.instance;
        if (provider == null) {
            throw new IllegalStateException("database module not initialised");
        }
    }
}
