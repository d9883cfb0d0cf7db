/*
 * Exposes a CQLResultSet row as a RowView whose id is the long stored in column 0 at the current
 * position.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Concrete CursorRow implementation for long keys
 */
public final class LongKeyRow extends CursorRow implements RowView {

    public LongKeyRow(CQLResultSet resultSet) {
        super(resultSet);
    }

    @Override
    public RowView asRow() {
        return super.asRow();
    }

    @Override
    public long getId() {
        ensureOpen();
        return resultSet.getLong(getPosition(), 0);
    }
}
