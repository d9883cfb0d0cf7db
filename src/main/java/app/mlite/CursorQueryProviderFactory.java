package app.mlite;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Makes the executors that run the app's own (SQL) queries on one database.
 */
public final class CursorQueryProviderFactory {
    public final SQLiteOpenHelper database;

    public CursorQueryProviderFactory(SQLiteOpenHelper database) {
        this.database = database;
    }

    public QueryExecutor createExecutor() {
        return new QueryExecutor(database);
    }
}
