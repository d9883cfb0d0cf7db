// Stand-in for outside code (msys): connection settings that a database's open callback sets before the schema is deployed.
package com.facebook.msys.mci;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseConnectionSettings {
    private final SQLiteDatabase database;

    public DatabaseConnectionSettings(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Applies the connection settings. The stand-in applies the busy timeout, the journal mode
     * (write-ahead log or not) and the page cache size in KiB; the other switches tune the native
     * engine and have nothing to act on here.
     */
    public void config(int busyTimeoutMs, boolean writeAheadLog, int cacheSizeKb, boolean option4, boolean option5,
            int option6, boolean option7, boolean option8, boolean option9, int option10) {
        database.rawQuery("PRAGMA busy_timeout = " + busyTimeoutMs, null).close();
        if (writeAheadLog) {
            database.enableWriteAheadLogging();
        } else {
            database.disableWriteAheadLogging();
        }
        database.execSQL("PRAGMA cache_size = " + (-Math.abs(cacheSizeKb)));
    }
}
