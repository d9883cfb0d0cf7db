// Stand-in for outside code (msys): an msys database file on Android's SQLite; opening it configures the connection, deploys the schema and reports the open.
package com.facebook.msys.mci;

import android.database.sqlite.SQLiteDatabase;

import com.facebook.msys.mcd.DatabaseOpenCallback;

import java.io.File;

public class Database {
    /** Told once the schema is in place, before the open is reported. */
    public abstract static class InitializedCallback {
        public abstract void onInit(SqliteHolder sqliteHolder);
    }

    /** Brings the schema of a database up to date; returns the schema version it left. */
    public interface SchemaDeployer {
        int upgrade(SqliteHolder sqliteHolder);
    }

    public final SqliteHolder sqliteHolder;
    public final NotificationCenter notificationCenter = new NotificationCenter();

    /**
     * Opens (creating if needed) the database file. A failure to open or deploy is reported to
     * the open callback and rethrown.
     */
    public Database(File file, SchemaDeployer schemaDeployer, InitializedCallback initializedCallback,
            DatabaseOpenCallback openCallback) {
        boolean isNew = !file.exists();
        SqliteHolder holder = null;
        try {
            file.getParentFile().mkdirs();
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
            holder = new SqliteHolder(db);
            openCallback.onConfig(holder, db.getVersion(), new DatabaseConnectionSettings(db));
            int version = schemaDeployer.upgrade(holder);
            if (version > 0 && version != db.getVersion()) {
                db.setVersion(version);
            }
            if (initializedCallback != null) {
                initializedCallback.onInit(holder);
            }
        } catch (RuntimeException e) {
            openCallback.onOpen(isNew, e);
            throw e;
        }
        this.sqliteHolder = holder;
        openCallback.onOpen(isNew, null);
    }
}
