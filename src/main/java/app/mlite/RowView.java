package app.mlite;

/**
 * A cursor-like view over the rows of one query: a current position, the row count and a stable
 * id per row. The row readers add typed getters for their columns.
 */
public interface RowView {
    int getCount();

    int getPosition();

    boolean moveToPosition(int position);

    boolean moveToFirst();

    boolean moveToNext();

    boolean moveToPrevious();

    boolean isClosed();

    void close();

    /** A view of the same rows that later moves of this one do not disturb. */
    RowView copy();

    /** Id of the row at the current position. */
    long getRowId();
}
