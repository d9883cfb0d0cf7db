package app.mlite;

import android.database.Cursor;

/**
 * Row view over the rows of a thread with its contact and participation details (ThreadDetailsQuery's columns).
 */
public final class ThreadDetailsRow extends CursorModel implements ProfileRowApi {
    public ThreadDetailsRow(Cursor cursor) {
        super(cursor);
    }

    /** The thread's capability bits (column 26, "capabilities"). */
    @Override
    public long getCapabilities() {
        return cursor.getLong(26);
    }

    /** Whether the thread has unread messages (column 9, "has_unread"). */
    public boolean hasUnread() {
        return cursor.getInt(9) != 0;
    }

    /** The colour chosen on this device (column 12, "outgoing_bubble_color_client"). */
    @Override
    public boolean hasThemeColor() {
        return !cursor.isNull(12);
    }

    @Override
    public int getThemeColor() {
        return cursor.getInt(12);
    }

    /** The server's colour (column 11, "outgoing_bubble_color"). */
    @Override
    public boolean hasDefaultColor() {
        return !cursor.isNull(11);
    }

    @Override
    public int getDefaultColor() {
        return cursor.getInt(11);
    }

    /** The capability bits as the message items test them. */
    public int getCapabilityFlags() {
        return (int) getCapabilities();
    }
}
