package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/** Rows of ViewQuery: _id, timestamp_ms, offline_threading_id, thread_key, send_status_v2. */
public final class LongIdCursorEntry extends ResultSetCursor {
    public LongIdCursorEntry(CQLResultSet resultSet) {
        super(resultSet);
    }
}
