package app.mlite;

import android.database.Cursor;

/** The presence stored on a contact's row. */
public final class PresenceStore {
    private PresenceStore() {
    }

    /** null when the contact is not stored. */
    public static PresenceInfo get(DatabaseProvider provider, String userId) {
        try (Cursor cursor = provider.getDatabase().rawQuery("SELECT is_user_online, last_seen_timestamp,"
                + " last_seen_update_timestamp FROM contact WHERE contact_user_id = ?", new String[]{userId})) {
            return cursor.moveToFirst()
                    ? new PresenceInfo(userId, cursor.getInt(0) != 0, cursor.getLong(1), cursor.getLong(2)) : null;
        }
    }
}
