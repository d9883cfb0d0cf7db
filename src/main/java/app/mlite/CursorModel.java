package app.mlite;

import android.database.Cursor;

/**
 * Row view over an Android cursor; subclasses read the columns of the current row from cursor.
 */
public abstract class CursorModel implements RowView {
    public final Cursor cursor;

    public CursorModel(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public int getCount() {
        return cursor.getCount();
    }

    @Override
    public int getPosition() {
        return cursor.getPosition();
    }

    @Override
    public boolean moveToPosition(int position) {
        return cursor.moveToPosition(position);
    }

    @Override
    public boolean moveToFirst() {
        return cursor.moveToFirst();
    }

    @Override
    public boolean moveToNext() {
        return cursor.moveToNext();
    }

    @Override
    public boolean moveToPrevious() {
        return cursor.moveToPrevious();
    }

    @Override
    public boolean isClosed() {
        return cursor.isClosed();
    }

    @Override
    public void close() {
        cursor.close();
    }

    /** The cursor's rows do not change under it, so the view is its own copy. */
    @Override
    public RowView copy() {
        return this;
    }

    public RowView getRow() {
        return copy();
    }

    /** Row id: the cursor's first column when it is named _id, else the position. */
    @Override
    public long getRowId() {
        int idColumn = cursor.getColumnIndex("_id");
        return idColumn >= 0 ? cursor.getLong(idColumn) : cursor.getPosition();
    }
}
