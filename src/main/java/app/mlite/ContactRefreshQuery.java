package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query
 * "android_mlite_contact_refresh".
 */
public final class ContactRefreshQuery extends DaoFactory {
    public ContactRefreshQuery() {
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_contact_refresh"};
    }
}
