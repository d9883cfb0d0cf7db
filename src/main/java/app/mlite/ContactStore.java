package app.mlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** Writes contacts into the contact table of the app database. */
public final class ContactStore {
    private ContactStore() {
    }

    /**
     * Stores a contact by its user id with its name and picture, keeping the rest of an existing
     * row; inContactList marks a person of the user's contact list (paged from the server) rather
     * than one known only from a conversation. The contact table has no column for the profile
     * flags, the rank or the friendship, so they are not kept.
     */
    public static void insert(DatabaseProvider provider, String contactId, String name, String pictureUrl,
            boolean isDeleted, boolean isMessagingActor, Boolean profileFlag, boolean isMessengerUser, int rank,
            boolean firstPage, boolean inContactList, int rankType, boolean isFriend, boolean isWorkUser,
            boolean isEmployee) {
        SQLiteDatabase db = provider.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("profile_picture_url", pictureUrl);
        values.put("in_contact_list", inContactList);
        if (db.update("contact", values, "contact_user_id = ?", new String[]{contactId}) == 0) {
            values.put("contact_user_id", contactId);
            db.insert("contact", null, values);
        }
    }
}
