package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_contact_mark"
 * with its fields as parameters.
 */
public final class ContactMarkQuery extends DaoFactory {
    public final String key;

    public ContactMarkQuery(String key) {
        this.key = key;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_contact_mark"};
    }
}
