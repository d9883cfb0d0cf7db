package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_contact_name"
 * with its fields as parameters.
 */
public final class ContactNameQuery extends DaoFactory {
    public final String name;
    public final String otherName;

    public ContactNameQuery(String name, String otherName) {
        this.name = name;
        this.otherName = otherName;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_contact_name"};
    }
}
