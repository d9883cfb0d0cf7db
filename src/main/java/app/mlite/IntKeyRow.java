/*
 * Exposes a CQLResultSet row as a RowView whose id is the int in column 0, widened to long on
 * return.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Concrete CursorRow implementation for int keys
 */
public final class IntKeyRow extends CursorRow implements RowView {

    public IntKeyRow(CQLResultSet resultSet) {
        super(resultSet);
    }

    @Override
    public RowView asRow() {
        return super.asRow();
    }

    @Override
    public long getId() {
        ensureOpen();
        return resultSet.getInteger(getPosition(), 0);
    }
}
