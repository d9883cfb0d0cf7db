package app.mlite;

import com.facebook.msys.mci.SqliteHolder;

/**
 * Keeps the connection of the msys database once its schema is in place, for the app code that
 * reads the database directly.
 */
public final class DatabaseInitializer {
    private static final DatabaseInitializer INSTANCE = new DatabaseInitializer();

    public volatile SqliteHolder sqliteHolder;

    private DatabaseInitializer() {
    }

    public static DatabaseInitializer getInstance() {
        return INSTANCE;
    }

    public void onInit(SqliteHolder sqliteHolder) {
        this.sqliteHolder = sqliteHolder;
    }
}
