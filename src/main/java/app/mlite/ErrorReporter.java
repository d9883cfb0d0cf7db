package app.mlite;

import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Reports a corrupt app database, then lets Android delete the file so that it is created anew.
 */
public final class ErrorReporter implements DatabaseErrorHandler {
    private final DefaultDatabaseErrorHandler fallback = new DefaultDatabaseErrorHandler();

    @Override
    public void onCorruption(SQLiteDatabase db) {
        Log.e("SqlDatabase", "Database corrupted: " + db.getPath());
        fallback.onCorruption(db);
    }
}
