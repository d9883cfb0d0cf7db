/*
 * Runs one updater's write against the session's database from values bound into a slot array.
 * Each bind call stores a value under its 0-based slot, and execute() picks the path: the
 * updater's own SQL when getSql() gives one, otherwise an INSERT built from the bound slots. Both
 * paths reset every slot to unbound after the statement returns. The session is told the table
 * changed only when the run reports changed rows.
 */
package app.mlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the bound values of one updater's statement and runs it on the transaction's database.
 * An update runs the updater's own SQL with the values as its arguments. An insert writes the
 * bound columns only (unbound ones keep their defaults, or their stored values when the row is
 * already there); with the REPLACE conflict algorithm and a unique key it is an upsert on that key.
 * Values are cleared after each run, so one statement can write many rows.
 */
public final class SqlStatementWriter implements FieldWriter, RowBinder {
    /**
     * A sentinel kept apart from null, so that bindNull stores an explicit NULL while a slot never
     * bound is left out of a generated insert.
     */
    private static final Object UNBOUND = new Object();

    private final DatabaseSession transaction;
    private final SqlUpdaterBase updater;
    /**
     * One slot per getSlotCount(); the slot at index i goes to SQLite placeholder i + 1.
     */
    private final Object[] values;

    public SqlStatementWriter(DatabaseSession transaction, SqlUpdaterBase updater) {
        this.transaction = transaction;
        this.updater = updater;
        this.values = new Object[updater.getSlotCount()];
        Arrays.fill(values, UNBOUND);
    }

    @Override
    public void bindString(int index, String value) {
        values[index] = value;
    }

    @Override
    public void bindLong(int index, long value) {
        values[index] = value;
    }

    @Override
    public void bindInteger(int index, int value) {
        // Ints are widened to Long so that bind() takes the integer branch; a boxed Integer would
        // fall through to toString and be bound as text.
        values[index] = (long) value;
    }

    @Override
    public void bindInt(int index, int value) {
        values[index] = (long) value;
    }

    @Override
    public void bindBoolean(int index, boolean value) {
        // Booleans are stored as 1 or 0, since SQLite has no boolean type.
        values[index] = value ? 1L : 0L;
    }

    @Override
    public void bindNull(int index) {
        values[index] = null;
    }

    @Override
    public int execute() {
        SQLiteDatabase db = transaction.getDatabase();
        int changed;
        String sql = updater.getSql();
        if (sql != null) {
            SQLiteStatement statement = db.compileStatement(sql);
            try {
                for (int i = 0; i < values.length; i++) {
                    // In the updater's own SQL every placeholder must get a value, so an unbound
                    // slot is bound as NULL there.
                    bind(statement, i + 1, values[i] == UNBOUND ? null : values[i]);
                }
                changed = statement.executeUpdateDelete();
            } finally {
                statement.close();
            }
        } else {
            changed = insert(db);
        }
        // The reset runs only after the statement returns, which lets the same writer bind and
        // write the next row.
        Arrays.fill(values, UNBOUND);
        if (changed > 0) {
            // Runs that change nothing leave the table's watchers alone.
            transaction.tableChanged(updater.getTableName());
        }
        return changed;
    }

    private int insert(SQLiteDatabase db) {
        String[] columns = updater.getColumns();
        List<String> names = new ArrayList<>();
        List<Object> args = new ArrayList<>();
        for (int i = 0; i < columns.length; i++) {
            // Slot i lines up with column i, because an inserter's slot count is its column count.
            if (values[i] != UNBOUND) {
                names.add(columns[i]);
                args.add(values[i]);
            }
        }
        // With nothing bound, no SQL runs and the result is zero changed rows.
        if (names.isEmpty()) {
            return 0;
        }
        // Example: columns {id, name, age} with id and name bound build "INSERT INTO t (id, name)
        // VALUES (?, ?)".
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(updater.getTableName()).append(" (");
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            if (i > 0) {
                sql.append(", ");
                placeholders.append(", ");
            }
            sql.append(names.get(i));
            placeholders.append('?');
        }
        sql.append(") VALUES (").append(placeholders).append(')');
        String[] keys = updater.getUniqueKeyColumns();
        // With keys {id} and id and name bound, this appends " ON CONFLICT(id) DO UPDATE SET name
        // = excluded.name". When only key columns are bound it appends DO NOTHING. Other conflict
        // algorithms keep a plain insert.
        if (updater.getConflictAlgorithm() == SQLiteDatabase.CONFLICT_REPLACE && keys != null && keys.length > 0) {
            sql.append(" ON CONFLICT(").append(String.join(", ", keys)).append(") DO ");
            StringBuilder set = new StringBuilder();
            for (String name : names) {
                if (!Arrays.asList(keys).contains(name)) {
                    set.append(set.length() == 0 ? "" : ", ").append(name).append(" = excluded.").append(name);
                }
            }
            sql.append(set.length() == 0 ? "NOTHING" : "UPDATE SET " + set);
        }
        SQLiteStatement statement = db.compileStatement(sql.toString());
        try {
            for (int i = 0; i < args.size(); i++) {
                bind(statement, i + 1, args.get(i));
            }
            // executeInsert gives -1 when no row was inserted, which counts as 0; any other result
            // counts as one row.
            return statement.executeInsert() == -1 ? 0 : 1;
        } finally {
            statement.close();
        }
    }

    /**
     * Longs are bound as integers, null as NULL, and any other value as its toString text.
     */
    private static void bind(SQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Long) {
            statement.bindLong(index, (Long) value);
        } else {
            statement.bindString(index, value.toString());
        }
    }
}
