package app.mlite;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A session of writes on an app database, run as one transaction (DatabaseTransaction is the one
 * the database providers begin). The writes compiled in it run at once; when it ends after being
 * marked successful it commits, and the observers of each table it changed are told. Ending
 * without the mark rolls every write back. A session begun inside another one on the same thread
 * hands the tables it changed (and its tasks to run after commit) to the outer one, which tells
 * the observers when it commits.
 */
public class DatabaseSession {
    private static final ThreadLocal<Deque<DatabaseSession>> OPEN = ThreadLocal.withInitial(ArrayDeque::new);

    final SQLiteDatabase database;
    final Set<String> changedTables = new LinkedHashSet<>();
    private boolean successful;
    private boolean ended;
    private final NotificationHookHolder hooks = new NotificationHookHolder();

    public DatabaseSession(SQLiteDatabase database) {
        this.database = database;
        database.beginTransaction();
        OPEN.get().push(this);
    }

    /** The innermost session open on this thread, or null. */
    static DatabaseSession current() {
        return OPEN.get().peek();
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** The tasks to run once this session has committed. */
    public static NotificationHookHolder notificationHolder(DatabaseSession session) {
        return session.hooks;
    }

    public void tableChanged(String table) {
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

    public StatementBuilder insert(SqlUpdaterBase updater) {
        return compile(updater);
    }

    public StatementBuilder prepareInsert(SqlUpdaterBase updater) {
        return compile(updater);
    }

    public StatementBuilder prepareUpdate(SqlUpdaterBase updater) {
        return compile(updater);
    }

    public StatementBuilder execute(SqlUpdaterBase updater) {
        return compile(updater);
    }

    public void setSuccessful() {
        if (!successful) {
            successful = true;
            database.setTransactionSuccessful();
        }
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
        Deque<DatabaseSession> open = OPEN.get();
        open.remove(this);
        database.endTransaction();
        if (!successful) {
            return;
        }
        DatabaseSession outer = open.peek();
        if (outer != null && outer.database == database) {
            outer.changedTables.addAll(changedTables);
            outer.hooks.tasks.addAll(hooks.tasks);
        } else if (!database.inTransaction()) {
            TableChangeNotifier.INSTANCE.notifyTablesChanged(changedTables);
            for (Runnable task : hooks.tasks) {
                task.run();
            }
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
