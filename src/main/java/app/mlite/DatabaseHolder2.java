package app.mlite;

/**
 * The app database under the names the account code uses (the same object as
 * DatabaseHolder.database).
 */
public final class DatabaseHolder2 {
    public static final Database database = DatabaseHolder.database;
    public static final Database instance = database;

    private DatabaseHolder2() {
    }
}
