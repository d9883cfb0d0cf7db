package app.mlite;

import android.database.sqlite.SQLiteDatabase;

/** Gives the writable connection of one of the app's databases. */
public interface DatabaseSource {
    SQLiteDatabase getDatabase();
}
