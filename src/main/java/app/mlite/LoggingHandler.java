package app.mlite;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Logs the opening and creation of an app database.
 */
public final class LoggingHandler {
    public void onCreate(SQLiteDatabase db) {
        Log.i("SqlDatabase", "Created schema of " + db.getPath());
    }

    public void onOpen(SQLiteDatabase db) {
        Log.d("SqlDatabase", "Opened " + db.getPath() + " version " + db.getVersion());
    }
}
