package app.mlite;

/** Opens write sessions (one transaction each) on the app database of a provider. */
public final class DatabaseSessionFactory {
    public final DatabaseProvider provider;

    public DatabaseSessionFactory(DatabaseProvider provider) {
        this.provider = provider;
    }

    /** Begins a session; the caller ends it. */
    public static DatabaseSession begin(DatabaseSessionFactory factory) {
        return DatabaseProvider.begin(factory.provider);
    }
}
