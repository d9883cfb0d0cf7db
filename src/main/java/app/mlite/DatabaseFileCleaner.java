package app.mlite;

/**
 * Deletes the files of one of the app's databases (the database and its journal, write-ahead log
 * and shared-memory files).
 */
public final class DatabaseFileCleaner {
    private DatabaseFileCleaner() {
    }

    public static boolean deleteDatabase(String databaseName) {
        return AppContextProvider.getContext().deleteDatabase(databaseName);
    }
}
