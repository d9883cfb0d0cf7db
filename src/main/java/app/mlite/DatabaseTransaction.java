package app.mlite;

import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One transaction on an app database. The writes compiled in it run at once; when it ends after
 * being marked successful it commits, and the observers of each table it changed are told.
 * Ending without the mark rolls every write back.
 */
public final class DatabaseTransaction {
    private final SQLiteDatabase database;
    private final Set<String> changedTables = new LinkedHashSet<>();
    private boolean successful;
    private boolean ended;

    public DatabaseTransaction(SQLiteDatabase database) {
        this.database = database;
        database.beginTransaction();
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    void tableChanged(String table) {
        changedTables.add(table);
    }

    public StatementBuilder compile(SqlUpdaterBase updater) {
        return new StatementBuilder(this, updater);
    }

    public StatementBuilder compileForWrite(SqlUpdaterBase updater) {
        return compile(updater);
    }

    public StatementBuilder prepare(SqlUpdaterBase updater) {
        return compile(updater);
    }

    public StatementBuilder prepareInsert(SqlUpdaterBase updater) {
        return compile(updater);
    }

    public StatementBuilder prepareUpdate(SqlUpdaterBase updater) {
        return compile(updater);
    }

    public void setSuccessful() {
        successful = true;
        database.setTransactionSuccessful();
    }

    public void markSuccessful() {
        setSuccessful();
    }

    public void setTransactionSuccessful() {
        setSuccessful();
    }

    public void end() {
        if (ended) {
            return;
        }
        ended = true;
        database.endTransaction();
        if (successful && !database.inTransaction()) {
            TableChangeNotifier.INSTANCE.notifyTablesChanged(changedTables);
        }
    }

    public void endTransaction() {
        end();
    }

    public void close() {
        end();
    }

    /** Marks the transaction successful and ends it. */
    public void commit() {
        setSuccessful();
        end();
    }
}
