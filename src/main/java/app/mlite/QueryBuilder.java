package app.mlite;

import android.database.Cursor;

/** Every send_latency row, as SendLatencyQuery reads it, for the send observer. */
public final class QueryBuilder implements DaoSource {
    @Override
    public Object[] getQueryArgs() {
        return new Object[] {null, null, null, null, null, SendLatencyQuery.SQL, null};
    }

    /** Row view over the query's cursor. */
    public CursorWrapper wrap(Cursor cursor) {
        return new CursorEntryD(cursor);
    }
}
