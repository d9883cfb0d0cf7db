package app.mlite;

import android.database.Cursor;
import android.database.CursorWrapper;

/** A cursor over media_transform_queue rows that is also the query's row view. */
public final class MediaQueueCursor extends CursorWrapper implements RowView {
    public MediaQueueCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public RowView copy() {
        return new MediaQueueCursor(getWrappedCursor());
    }

    @Override
    public long getRowId() {
        return getLong(0);
    }
}
