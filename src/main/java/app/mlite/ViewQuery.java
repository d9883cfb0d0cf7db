package app.mlite;

import android.database.Cursor;

import com.facebook.msys.mci.CQLResultSet;

import java.util.List;

/**
 * The messages with the given offline threading ids, as the send observer reads them: columns
 * _id, timestamp_ms, offline_threading_id, thread_key and send_status_v2. Either one id is given
 * alone, or a list of them.
 */
public final class ViewQuery implements DaoSource {
    private static final String SELECT =
            "SELECT _id, timestamp_ms, offline_threading_id, thread_key, send_status_v2 FROM messages";

    public final List<String> ids;
    public final String singleId;

    public ViewQuery(List<String> ids, String singleId) {
        this.ids = ids;
        this.singleId = singleId;
    }

    @Override
    public Object[] getQueryArgs() {
        String[] args;
        StringBuilder sql = new StringBuilder(SELECT).append(" WHERE offline_threading_id ");
        if (ids == null) {
            args = new String[]{singleId};
            sql.append("= ?");
        } else {
            args = ids.toArray(new String[0]);
            sql.append("IN (");
            for (int i = 0; i < args.length; i++) {
                sql.append(i == 0 ? "?" : ", ?");
            }
            sql.append(')');
        }
        return new Object[] {null, null, null, null, null, sql.toString(), args};
    }

    @Override
    public RowView createRow(Cursor cursor) {
        return new LongIdCursorEntry(CQLResultSet.fromCursor(cursor));
    }
}
