package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_contact_by_id"
 * with its fields as parameters.
 */
public final class ContactByIdQuery extends DaoFactory {
    public final String contactId;

    public ContactByIdQuery(String contactId) {
        this.contactId = contactId;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_contact_by_id"};
    }
}
