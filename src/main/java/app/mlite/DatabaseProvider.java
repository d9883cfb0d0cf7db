/*
 * Wraps one SQLiteOpenHelper and starts transactions on its writable connection. The three getters
 * all end in the helper's getWritableDatabase call. The four static starters all end in
 * beginTransaction, so every starter behaves the same way.
 */
package app.mlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens transactions on one app database. instance (also INSTANCE) is the provider of the core
 * database, which holds threads, messages, contacts and the other synced tables.
 */
public final class DatabaseProvider implements DatabaseSource {
    public static final DatabaseProvider instance = new DatabaseProvider(CoreDbProvider.instance);
    public static final DatabaseProvider INSTANCE = instance;

    public final SQLiteOpenHelper helper;

    public DatabaseProvider(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    public SQLiteDatabase writableDatabase() {
        return getWritableDatabase();
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public static DatabaseTransaction beginTransaction(DatabaseProvider provider) {
        // The DatabaseTransaction constructor begins the SQLite transaction and pushes the session
        // onto this thread's stack at once. The caller must end or commit it, or the thread stays
        // inside the transaction.
        return new DatabaseTransaction(provider.getWritableDatabase());
    }

    public static DatabaseTransaction begin(DatabaseProvider provider) {
        return beginTransaction(provider);
    }

    public static DatabaseTransaction open(DatabaseProvider provider) {
        return beginTransaction(provider);
    }

    public static DatabaseTransaction startTransaction(DatabaseProvider provider) {
        return beginTransaction(provider);
    }
}
