/*
 * Describes a prepared update of the contact table, bound to ContactEntity, that stores a user's
 * online flag, last-seen time and last-seen update time by contact_user_id.
 */
package app.mlite;

public final class PresenceUpdater extends SqlUpdaterBase implements SqlUpdaterFactory {

    public static final String[] emptyArgs;
    public static final Object entityClass;
    public static final Object[] queryTemplate;
    static {
        emptyArgs = new String[0];
        // There are four placeholders: the three presence values, then the user id.
        queryTemplate = new Object[] {"contact.updaters.UpdatePresence",
                "contact",
				emptyArgs,
                Integer.valueOf(0),
				null,
				null,
                "",
                Integer.valueOf(0),
                "UPDATE contact SET is_user_online = ?, last_seen_timestamp = ?, last_seen_update_timestamp = ? WHERE contact_user_id = ?",
                Integer.valueOf(4)};
        entityClass = ContactEntity.class;
    }

    public PresenceUpdater() {
        super(queryTemplate, ContactEntity.class);
    }

    /**
     * Each call wraps the writer in a new PresenceStatement.
     */
    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new PresenceStatement(writer);
    }
}
