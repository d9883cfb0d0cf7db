package app.mlite;

/**
 * Stores a fetched person (a messaging actor: id 8, name 9, picture table 11, deleted 5, messaging
 * actor 2, messenger user 1, friendship 10, work user 3, employee 6) as a contact row.
 */
public final class ContactRowTranslator {
    private ContactRowTranslator() {
    }

    /** Returns the contact's id; a forced fetch also marks that the server answered for it. */
    public static String translate(DeltaNotification notification, int position, boolean forced) {
        String id = notification.getString(position, 8);
        int picture = notification.getInt(position, 11);
        DatabaseProvider provider = DatabaseProvider.instance;
        ContactStore.insert(provider, id, notification.getString(position, 9),
                picture != 0 ? notification.getString(picture, 0) : "", notification.getBoolean(position, 5),
                notification.getBoolean(position, 2), null, notification.getBoolean(position, 1), 10000000, false,
                false, 0, "ARE_FRIENDS".equals(notification.getString(position, 10)),
                notification.getBoolean(position, 3), notification.getBoolean(position, 6));
        if (forced) {
            provider.getWritableDatabase().execSQL(
                    "UPDATE contact SET is_null_server_response = 0 WHERE contact_user_id = ?", new Object[]{id});
        }
        return id;
    }
}
