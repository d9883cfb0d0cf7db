package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_avatar" with
 * its fields as parameters.
 */
public final class AvatarQuery extends DaoFactory {
    public final String key;

    public AvatarQuery(String key) {
        this.key = key;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_avatar"};
    }
}
