// Stand-in for outside code (msys): deploys the schema of the persistent (per-user) and cross-account databases.
package com.facebook.msys.mcq;

import android.database.sqlite.SQLiteDatabase;

import com.facebook.msys.mci.SqliteHolder;

import java.util.Collections;
import java.util.List;

/**
 * The native engine carries its schema compiled in; the stand-in runs the CREATE statements that
 * the app ships, given to it once at start through setSchemas. Statements must be idempotent
 * (CREATE ... IF NOT EXISTS). Returns the schema version left in the database.
 */
public final class CQLDatabaseSchemaUpgrader {
    public static final int SCHEMA_VERSION = 1;

    private static volatile List<String> persistentSchema = Collections.emptyList();
    private static volatile List<String> crossDatabaseSchema = Collections.emptyList();

    private CQLDatabaseSchemaUpgrader() {
    }

    public static void setSchemas(List<String> persistent, List<String> crossDatabase) {
        persistentSchema = persistent;
        crossDatabaseSchema = crossDatabase;
    }

    public static int deployPersistentSchema(SqliteHolder sqliteHolder) {
        return deploy(sqliteHolder.database, persistentSchema);
    }

    public static int deployCrossDatabaseSchema(SqliteHolder sqliteHolder) {
        return deploy(sqliteHolder.database, crossDatabaseSchema);
    }

    private static int deploy(SQLiteDatabase db, List<String> statements) {
        db.beginTransaction();
        try {
            for (String sql : statements) {
                db.execSQL(sql);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return SCHEMA_VERSION;
    }
}
