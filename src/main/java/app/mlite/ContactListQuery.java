package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_contact_list"
 * with its fields as parameters.
 */
public final class ContactListQuery extends DaoFactory {
    public final long id;

    public ContactListQuery(long id) {
        this.id = id;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_contact_list"};
    }
}
