package app.mlite;

import android.database.Cursor;

/**
 * The block screen's row for one person: the person's name and how the viewer blocks them now
 * (the contact's blocked_by_viewer_status: 0 not blocked, 1 blocked everywhere, 2 messages only;
 * without a status, a contact marked is_blocked has its messages blocked).
 */
public final class BlockCursor {
    public final Cursor cursor;

    public BlockCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    /** Reads the person's contact row; the cursor is empty when the app has none. */
    public static BlockCursor query(String userId) {
        return new BlockCursor(CoreDbProvider.instance.getReadableDatabase().rawQuery(
                "SELECT name, blocked_by_viewer_status, is_blocked FROM contact WHERE contact_user_id = ?",
                new String[]{userId}));
    }

    public boolean moveToFirst() {
        return cursor.moveToFirst();
    }

    public String getName() {
        return cursor.getString(0);
    }

    public int getRowType() {
        if (!cursor.isNull(1) && cursor.getInt(1) != 0) {
            return cursor.getInt(1);
        }
        return cursor.getInt(2) == 1 ? 2 : 0;
    }

    public void close() {
        cursor.close();
    }
}
