package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query
 * "android_mlite_profile_search" with its fields as parameters.
 */
public final class ProfileSearchQuery extends DaoFactory {
    public final String key;

    public ProfileSearchQuery(String key) {
        this.key = key;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_profile_search"};
    }
}
