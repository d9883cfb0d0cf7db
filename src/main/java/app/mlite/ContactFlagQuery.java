package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_contact_flag"
 * with its fields as parameters.
 */
public final class ContactFlagQuery extends DaoFactory {
    public final String key;
    public final boolean enabled;

    public ContactFlagQuery(String key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_contact_flag"};
    }
}
