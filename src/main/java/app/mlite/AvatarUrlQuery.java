package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_avatar_url"
 * with its fields as parameters.
 */
public final class AvatarUrlQuery extends DaoFactory {
    public final String key;

    public AvatarUrlQuery(String key) {
        this.key = key;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_avatar_url"};
    }
}
