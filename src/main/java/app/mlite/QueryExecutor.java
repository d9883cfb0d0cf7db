package app.mlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.facebook.msys.mca.MailboxNullable;
import com.facebook.msys.mci.CQLResultSet;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs the app's queries on one of its databases. A query gives its SQL and the values of its
 * placeholders in getQueryArgs (slots 5 and 6); the values are bound as parameters.
 */
public class QueryExecutor {
    public final SQLiteOpenHelper database;

    public QueryExecutor(SQLiteOpenHelper database) {
        this.database = database;
    }

    /** Runs the queries on the provider's database. */
    public QueryExecutor(DatabaseProvider provider) {
        this(provider.helper);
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

    /**
     * Runs the query and returns its rows in the query's own row view. A query of the sync engine
     * (a DaoFactory) runs as its stored query on the mailbox, and this waits for its rows.
     */
    public Object execute(DaoSource source) {
        if (source instanceof DaoFactory) {
            return runOnMailbox((DaoFactory) source);
        }
        return source.createRow(query(source));
    }

    /**
     * Runs the query's stored query (the name its arguments start with) on the mailbox queue, with
     * the query's public fields as the named parameters, and waits for its rows.
     */
    private static RowView runOnMailbox(DaoFactory query) {
        String name = (String) query.getQueryArgs()[0];
        Map<String, Object> params = new LinkedHashMap<>();
        for (Field field : query.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                params.put(field.getName(), field.get(query));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        MailboxCoreApi api = MailboxCoreApiProvider.get();
        MailboxFutureImpl future = new MailboxFutureImpl(api.mailbox);
        api.mailbox.execute(new MailboxQueryTask(api, future, name, params));
        Object result;
        try {
            result = future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new QueryFailedException("Run query interrupted: " + query.getQueryName());
        } catch (java.util.concurrent.ExecutionException e) {
            throw new QueryFailedException("Run query failed: " + query.getQueryName());
        }
        Object rows = ((MailboxNullable) result).value;
        if (rows == null) {
            throw new QueryFailedException("Run query failed: " + query.getQueryName());
        }
        return query.createDaoFromResultSet((CQLResultSet) rows);
    }
}
