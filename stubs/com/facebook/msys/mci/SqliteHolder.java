// Stand-in for outside code (msys): the open SQLite connection of an msys database, handed to schema deployers and callbacks.
package com.facebook.msys.mci;

import android.database.sqlite.SQLiteDatabase;

public final class SqliteHolder {
    public final SQLiteDatabase database;

    public SqliteHolder(SQLiteDatabase database) {
        this.database = database;
    }
}
