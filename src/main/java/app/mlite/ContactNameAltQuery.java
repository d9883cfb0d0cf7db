package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query
 * "android_mlite_contact_name_alt" with its fields as parameters.
 */
public final class ContactNameAltQuery extends DaoFactory {
    public final String name;
    public final String otherName;

    public ContactNameAltQuery(String name, String otherName) {
        this.name = name;
        this.otherName = otherName;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_contact_name_alt"};
    }
}
