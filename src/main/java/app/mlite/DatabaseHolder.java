package app.mlite;

/**
 * The one app database of the process (both names hold the same object). It is created when this
 * class is first used, which must be after AppContextProvider is set; it opens on first query.
 */
public final class DatabaseHolder {
    public static final Database database = new Database(AppContextProvider.get());
    public static final Database instance = database;

    private DatabaseHolder() {
    }
}
