/*
 * Reads rows of a CQLResultSet and uses the long in column 1, not column 0, of the current
 * position as the row id.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

public final class IdRowReader extends CursorRow implements RowView {
    public IdRowReader(CQLResultSet cQLResultSet) {
        super(cQLResultSet);
    }

    @Override
    public final RowView snapshot() {
        return super.snapshot();
    }

    @Override
    public final long getRowId() {
        ensureValid();
        return this.resultSet.getLong(getPosition(), 1);
    }
}
