package app.mlite;

import android.database.Cursor;

/**
 * Row view over the rows of a recently used sticker with its preview image (RecentStickersQuery's columns).
 */
public final class RecentStickersRow extends CursorModel {
    public RecentStickersRow(Cursor cursor) {
        super(cursor);
    }
}
