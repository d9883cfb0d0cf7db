/*
 * Describes a prepared update of the contact table, bound to ContactEntity, that sets
 * is_null_server_response for the contact with a given contact_user_id.
 */
package app.mlite;

public final class NullServerResponseUpdater extends SqlUpdaterBase implements SqlUpdaterFactory {
    public static final String[] emptyArgs;
    public static final Object entityClass;
    public static final Object[] queryTemplate;

    static {
        emptyArgs = new String[0];
        // There are two placeholders, the flag and then the user id, matching the trailing 2.
        queryTemplate = new Object[] {"contact.updaters.UpdateNullServerResponse",
                "contact",
				emptyArgs,
                Integer.valueOf(0),
				null,
				null,
                "",
                Integer.valueOf(0),
                "UPDATE contact SET is_null_server_response = ? WHERE contact_user_id = ?",
                Integer.valueOf(2)};
        entityClass = ContactEntity.class;
    }

    public NullServerResponseUpdater() {
        super(queryTemplate, ContactEntity.class);
    }

    /**
     * Returns a new NullResponseStatement that wraps the writer.
     */
    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new NullResponseStatement(writer);
    }
}
