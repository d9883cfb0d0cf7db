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

    /** Column 29, "is_blocked". */
    @Override
    public boolean isBlocked() {
        return cursor.getInt(29) != 0;
    }

    /** Column 42, "is_restricted". */
    @Override
    public boolean isRestricted() {
        return cursor.getInt(42) != 0;
    }

    /** Column 44, "is_current_user_participant". */
    @Override
    public boolean isActive() {
        return cursor.getInt(44) != 0;
    }

    /** The query carries no page flag: a thread's profile is never taken for a page. */
    @Override
    public boolean isPage() {
        return false;
    }

    /** The query carries no verified flag. */
    @Override
    public boolean isVerified() {
        return false;
    }

    /** Muted for good (-1) or until column 7, "mute_expire_time", is past. */
    @Override
    public boolean isMuted() {
        long expire = cursor.getLong(7);
        return expire == -1L || expire > System.currentTimeMillis();
    }

    /** Column 28, the contact's "name". */
    @Override
    public String getDisplayName() {
        return cursor.getString(28);
    }

    /** The capability bits as the message items test them. */
    public int getCapabilityFlags() {
        return (int) getCapabilities();
    }
}
