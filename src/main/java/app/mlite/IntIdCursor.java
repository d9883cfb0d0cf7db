/*
 * Wraps a query result set and exposes only column 0 of the current row, read with getInteger and
 * returned as a long after ensureValid.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

public final class IntIdCursor extends CursorRow implements RowView {

    public IntIdCursor(CQLResultSet resultSet) {
        super(resultSet);
    }

    @Override
    public final RowView toRowView() {
        return super.toRowView();
    }

    @Override
    public final long getLongColumn0() {
        ensureValid();
        return resultSet.getInteger(getPosition(), 0);
    }
}
