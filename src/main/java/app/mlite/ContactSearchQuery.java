package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query
 * "android_mlite_contact_search" with its fields as parameters.
 */
public final class ContactSearchQuery extends DaoFactory {
    public final String name;
    public final String otherName;

    /** Contacts whose name matches the LIKE pattern (escaped with backslash). */
    public ContactSearchQuery(String pattern) {
        this(pattern, pattern);
    }

    public ContactSearchQuery(String name, String otherName) {
        this.name = name;
        this.otherName = otherName;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_contact_search"};
    }
}
