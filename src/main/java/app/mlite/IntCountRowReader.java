/*
 * Reads rows of a CQLResultSet and uses the integer in column 0 of the current position, widened
 * to long, as the row id.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

public final class IntCountRowReader extends CursorRow implements RowView {
    public IntCountRowReader(CQLResultSet cQLResultSet) {
        super(cQLResultSet);
    }

    @Override
    public final RowView snapshot() {
        return super.snapshot();
    }

    @Override
    public final long getRowId() {
        ensureValid();
        return this.resultSet.getInteger(getPosition(), 0);
    }
}
