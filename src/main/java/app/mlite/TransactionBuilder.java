package app.mlite;

import android.database.sqlite.SQLiteOpenHelper;

/** Opens a transaction on a database; begin() starts it. */
public final class TransactionBuilder {
    public final SQLiteOpenHelper database;

    public TransactionBuilder(SQLiteOpenHelper database) {
        this.database = database;
    }

    public static DatabaseTransaction begin(TransactionBuilder builder) {
        return new DatabaseTransaction(builder.database.getWritableDatabase());
    }
}
