package app.mlite;

import android.database.Cursor;

/**
 * A query the app runs against its database: a name, the tables whose changes make it run again,
 * its arguments and the row view that reads its result.
 *
 * <p>The query files name these parts in more than one way (getQueryName, getName or getMsysName;
 * getQueryArgs, getQuery, getQueryParams or getParameters; ...). The names of one part form a
 * chain: the data layer calls the first name and each default passes the call on to the next, so
 * a query overrides whichever name it uses. The query arguments are laid out as
 * {uri, projection, selection, selectionArgs, sortOrder, sql, sqlArgs}; the watched tables as the
 * table marker types followed by the query's key.
 */
public interface DaoSource {
    default String getQueryName() {
        return getName();
    }

    default String getName() {
        return getMsysName();
    }

    default String getMsysName() {
        return getClass().getSimpleName();
    }

    default Object[] getWatchedTables() {
        return getQueryId();
    }

    default Object[] getQueryId() {
        return new Object[0];
    }

    default Object[] getQueryArgs() {
        return getQuery();
    }

    default Object[] getQuery() {
        return getQueryParams();
    }

    /** For a query that the sync engine runs by name, its name and parameters. */
    default Object[] getQueryParams() {
        return getParameters();
    }

    default Object[] getParameters() {
        return new Object[0];
    }

    default RowView createRow(Cursor cursor) {
        return createDaoFromCursor(cursor);
    }

    default RowView createDaoFromCursor(Cursor cursor) {
        throw new UnsupportedOperationException(getQueryName() + " makes no row view from a cursor");
    }
}
