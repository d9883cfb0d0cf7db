/*
 * Reads integer-keyed rows: the row id is column 0 read as an integer, and asInteger returns the
 * base snapshot typed as this reader.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

public final class IntRowReader extends CursorRow implements RowView {
    public IntRowReader(CQLResultSet cQLResultSet) {
        super(cQLResultSet);
    }

    public final IntRowReader asInteger() {
        return (IntRowReader) super.snapshot();
    }

    @Override
    public final long getRowId() {
        ensureValid();
        return this.resultSet.getInteger(getPosition(), 0);
    }
}
