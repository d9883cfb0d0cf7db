/*
 * Reads rows of a CQLResultSet and uses the long in column 0 of the current position as each row's
 * id.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

public final class SimpleKeyRowReader extends CursorRow implements RowView {
    public SimpleKeyRowReader(CQLResultSet cQLResultSet) {
        super(cQLResultSet);
    }

    @Override
    public final RowView snapshot() {
        return super.snapshot();
    }

    @Override
    public final long getRowId() {
        ensureValid();
        return this.resultSet.getLong(getPosition(), 0);
    }
}
