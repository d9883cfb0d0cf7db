package app.mlite;

import android.database.Cursor;

/** Runs the alarm DAO's queries on the app database. */
public final class AlarmSource {
    public final Database database;

    public AlarmSource(Database database) {
        this.database = database;
    }

    public Cursor query(AlarmQuery query) {
        return database.getWritableDatabase().rawQuery(query.sql, query.args);
    }
}
