/*
 * Presents each CQLResultSet row as a RowView whose only derived value, getId, is column 0 read as
 * a long after ensureOpen.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Concrete CursorRow implementation
 */
public final class SimpleKeyRowAlt extends CursorRow implements RowView {

    public SimpleKeyRowAlt(CQLResultSet resultSet) {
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
