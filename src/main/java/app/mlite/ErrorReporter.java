package app.mlite;

import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Reports errors: soft errors go to the log; a corrupt app database is reported, then Android
 * deletes the file so that it is created anew.
 */
public final class ErrorReporter implements DatabaseErrorHandler {
    private final DefaultDatabaseErrorHandler fallback = new DefaultDatabaseErrorHandler();

    /** Reports a soft error: its category, message and details, and the cause when there is one. */
    public static void reportSoftError(String category, String message, String details, Throwable cause, boolean fatal) {
        String text = category + ": " + message + (details == null ? "" : " (" + details + ")");
        if (fatal) {
            Log.e("SoftError", text, cause);
        } else {
            Log.w("SoftError", text, cause);
        }
    }

    /** Reports an error that reached the end of a callback chain with nobody to handle it. */
    public static void reportUnhandled() {
        reportSoftError("ErrorReporter", "Unhandled error at the end of a callback chain", null, null, false);
    }

    @Override
    public void onCorruption(SQLiteDatabase db) {
        Log.e("SqlDatabase", "Database corrupted: " + db.getPath());
        fallback.onCorruption(db);
    }
}
