/*
 * Reads rows of a CQLResultSet and uses the long in column 4 of the current position as each row's
 * id.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

public final class TimestampRowReader extends CursorRow implements RowView {
    public TimestampRowReader(CQLResultSet cQLResultSet) {
        super(cQLResultSet);
    }

    @Override
    public final RowView snapshot() {
        return super.snapshot();
    }

    @Override
    public final long getRowId() {
        ensureValid();
        return this.resultSet.getLong(getPosition(), 4);
    }
}
