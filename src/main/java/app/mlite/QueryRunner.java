package app.mlite;

import android.database.Cursor;

/** Runs the app's queries on the core database, for the reports that read it. */
public final class QueryRunner extends QueryExecutor {
    private static final QueryRunner INSTANCE = new QueryRunner();

    private QueryRunner() {
        super(CoreDbProvider.instance);
    }

    public static QueryRunner get() {
        return INSTANCE;
    }

    /** Runs the query and returns its rows as a cursor, which the caller closes. */
    /** Runs a query of the sync engine and returns its rows, which the caller closes. */
    public RowView query(DaoFactory source) {
        return (RowView) execute(source);
    }

    public Cursor runQuery(DaoSource source) {
        return query(source);
    }
}
