package app.mlite;

/**
 * Files of the app's databases.
 */
public final class DatabaseFiles {
    private DatabaseFiles() {
    }

    /** Deletes the named database with its journal and side files. */
    public static boolean delete(String name) {
        return AppContextProvider.getContext().deleteDatabase(name);
    }
}
