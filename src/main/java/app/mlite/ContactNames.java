package app.mlite;

import android.database.Cursor;

/** A contact's stored name and picture URL. */
public final class ContactNames {
    private ContactNames() {
    }

    /** {name, picture URL}; null when the contact is not stored. */
    public static String[] lookup(DatabaseProvider provider, String contactId) {
        try (Cursor cursor = provider.getDatabase().rawQuery(
                "SELECT name, profile_picture_url FROM contact WHERE contact_user_id = ?", new String[]{contactId})) {
            return cursor.moveToFirst() ? new String[]{cursor.getString(0), cursor.getString(1)} : null;
        }
    }
}
