package app.mlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Runs the app's queries on one of its databases. A query gives its SQL and the values of its
 * placeholders in getQueryArgs (slots 5 and 6); the values are bound as parameters.
 */
public class QueryExecutor {
    public final SQLiteOpenHelper database;

    public QueryExecutor(SQLiteOpenHelper database) {
        this.database = database;
    }

    /** Runs the query and returns its rows as a cursor, which the caller closes. */
    public Cursor query(DaoSource source) {
        Object[] args = source.getQueryArgs();
        String sql = args.length > 5 ? (String) args[5] : null;
        if (sql == null) {
            throw new IllegalArgumentException("Query " + source.getQueryName() + " gives no SQL");
        }
        String[] sqlArgs = args.length > 6 ? (String[]) args[6] : null;
        return database.getReadableDatabase().rawQuery(sql, sqlArgs);
    }

    /** Runs the query and returns its rows in the query's own row view. */
    public Object execute(DaoSource source) {
        return source.createRow(query(source));
    }
}
