package app.mlite;

/**
 * Write description for the user's own row of the contact table (unique on contact_user_id): its
 * picture, id, name, ranks, contact-list flag and profile flags, by slot in that order.
 */
public final class ProfileWriteQuery extends SqlUpdaterBase implements SqlTable {
    public static final String[] COLUMN_NAMES = {"profile_picture_url", "contact_user_id", "name", "rank",
            "search_rank", "in_contact_list", "profile_flag_enabled", "profile_flag_visible", "profile_flag_default"};
    public static final Object[] TABLE_INFO = {"contact.inserters.ProfileDetails", "contact", COLUMN_NAMES,
            Integer.valueOf(5), new String[]{"contact_user_id"}, new int[]{1}, null, Integer.valueOf(0), null,
            Integer.valueOf(0)};

    public ProfileWriteQuery() {
        super(TABLE_INFO, ContactEntity.class);
    }

    @Override
    public ContentUpdater createAdapter(FieldWriter writer) {
        return new Statement(writer) {
        };
    }
}
