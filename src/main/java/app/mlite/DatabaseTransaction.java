package app.mlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * One transaction on an app database; see DatabaseSession.
 */
public final class DatabaseTransaction extends DatabaseSession {
    public DatabaseTransaction(SQLiteDatabase database) {
        super(database);
    }
}
