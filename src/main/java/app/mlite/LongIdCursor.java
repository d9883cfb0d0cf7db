/*
 * Wraps a query result set and exposes column 0 of the current row as a long, read with getLong
 * after ensureValid runs.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

public final class LongIdCursor extends CursorRow implements RowView {

    public LongIdCursor(CQLResultSet resultSet) {
        super(resultSet);
    }

    @Override
    public final RowView toRowView() {
        return super.toRowView();
    }

    @Override
    public final long getLongColumn0() {
        ensureValid();
        return resultSet.getLong(getPosition(), 0);
    }
}
