package app.mlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * One transaction on an app database; see DatabaseSession.
 */
public final class DatabaseTransaction extends DatabaseSession {
    /** The updaters that this transaction's writes use. */
    public final RegistrySet writeRegistries = new RegistrySet();

    public DatabaseTransaction(SQLiteDatabase database) {
        super(database);
    }

    /** The transaction's write state (its updaters). */
    public static DatabaseTransaction state(DatabaseTransaction transaction) {
        return transaction;
    }
}
