package app.mlite;

/**
 * Runs the app's queries on the core database.
 */
public final class DatabaseHelper extends QueryExecutor {
    private static final DatabaseHelper INSTANCE = new DatabaseHelper();

    private DatabaseHelper() {
        super(CoreDbProvider.instance);
    }

    public static DatabaseHelper getInstance() {
        return INSTANCE;
    }
}
