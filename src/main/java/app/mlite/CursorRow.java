package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Base of the row readers over a CQLResultSet. It keeps the current position; a subclass reads
 * the columns of the current row with resultSet.getX(getPosition(), column) after checking the
 * position with ensureValid().
 */
public abstract class CursorRow implements RowView {
    public final CQLResultSet resultSet;
    /** The same result set, under the names that some readers use. */
    public final CQLResultSet mCQLResultSet;
    public final CQLResultSet query;
    public final CQLResultSet cursor;
    public final CQLResultSet row;
    private int position = -1;
    private boolean closed;

    public CursorRow(CQLResultSet resultSet) {
        this.resultSet = resultSet;
        this.mCQLResultSet = resultSet;
        this.query = resultSet;
        this.cursor = resultSet;
        this.row = resultSet;
    }

    /** Mixes a value into a running row id (31-based, like String.hashCode). */
    public static long combine(long id, long value) {
        return (id * 31) + value;
    }

    public static long combine(long id, String value) {
        return combine(id, value == null ? 0L : (long) value.hashCode());
    }

    public static long hashKey(long id, String value) {
        return combine(id, value);
    }

    public static long toKey(long id, String value) {
        return combine(id, value);
    }

    @Override
    public int getCount() {
        return closed ? 0 : resultSet.getCount();
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public boolean moveToPosition(int position) {
        int count = getCount();
        if (position >= count) {
            this.position = count;
            return false;
        }
        if (position < 0) {
            this.position = -1;
            return false;
        }
        this.position = position;
        return true;
    }

    @Override
    public boolean moveToFirst() {
        return moveToPosition(0);
    }

    @Override
    public boolean moveToNext() {
        return moveToPosition(position + 1);
    }

    @Override
    public boolean moveToPrevious() {
        return moveToPosition(position - 1);
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    /**
     * Throws unless the reader is open and on a row. The readers call this before each column
     * read, under this name or ensureOpen, checkValid, bindCurrentRow, prepare, prepareRow,
     * loadRow, checkPosition, checkOpen, ensureRow or refresh.
     */
    public void ensureValid() {
        if (closed) {
            throw new IllegalStateException("Row reader is closed");
        }
        if (position < 0 || position >= resultSet.getCount()) {
            throw new IllegalStateException("Row reader is not on a row: position " + position + " of " + resultSet.getCount());
        }
    }

    public void ensureOpen() {
        ensureValid();
    }

    public void checkValid() {
        ensureValid();
    }

    public void bindCurrentRow() {
        ensureValid();
    }

    public void prepare() {
        ensureValid();
    }

    public void prepareRow() {
        ensureValid();
    }

    public void loadRow() {
        ensureValid();
    }

    /** Ends the reads of the row that loadRow began; the rows are copies, so nothing is held. */
    public void releaseRow() {
    }

    public void checkPosition() {
        ensureValid();
    }

    public void checkOpen() {
        ensureValid();
    }

    public void ensureRow() {
        ensureValid();
    }

    public void refresh() {
        ensureValid();
    }

    /**
     * The rows were copied out of SQLite when the result set was built and never change, so this
     * reader is already a stable view; the copy is the reader itself.
     */
    @Override
    public RowView copy() {
        return this;
    }

    public RowView snapshot() {
        return copy();
    }

    public RowView asRow() {
        return copy();
    }

    public RowView toRow() {
        return copy();
    }

    public RowView toRowView() {
        return copy();
    }

    /**
     * Id of the current row. The readers name it getRowId, getId or getLongColumn0 (the key in
     * column 0); each name passes on to the next, so the one a reader overrides answers all the
     * names before it. Without an override the id is the row's position.
     */
    @Override
    public long getRowId() {
        return getId();
    }

    public long getId() {
        return getLongColumn0();
    }

    public long getLongColumn0() {
        return position;
    }
}
