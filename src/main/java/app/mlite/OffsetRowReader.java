/*
 * Reads rows whose column-0 long is exposed both as getOffset and as the row id, so both return
 * the same value.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

public final class OffsetRowReader extends CursorRow implements RowView {
    public OffsetRowReader(CQLResultSet cQLResultSet) {
        super(cQLResultSet);
    }

    public final long getOffset() {
        ensureValid();
        return this.resultSet.getLong(getPosition(), 0);
    }

    @Override
    public final RowView snapshot() {
        return super.snapshot();
    }

    @Override
    public final long getRowId() {
        return getOffset();
    }
}
