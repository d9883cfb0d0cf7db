/*
 * Reads thread rows: the row id is the column-0 long, and asThread returns the base snapshot typed
 * as this reader.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

public final class ThreadRowReader extends CursorRow implements RowView {
    public ThreadRowReader(CQLResultSet cQLResultSet) {
        super(cQLResultSet);
    }

    public final ThreadRowReader asThread() {
        return (ThreadRowReader) super.snapshot();
    }

    @Override
    public final long getRowId() {
        ensureValid();
        return this.resultSet.getLong(getPosition(), 0);
    }
}
