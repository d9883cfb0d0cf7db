// Stand-in for outside code (msys): told when a database is configured and when it has opened (or failed to).
package com.facebook.msys.mcd;

import com.facebook.msys.mci.DatabaseConnectionSettings;
import com.facebook.msys.mci.SqliteHolder;

public abstract class DatabaseOpenCallback {
    public abstract void onConfig(SqliteHolder sqliteHolder, int newVersion, DatabaseConnectionSettings settings);

    public abstract void onOpen(boolean isNew, Throwable failureCause);
}
