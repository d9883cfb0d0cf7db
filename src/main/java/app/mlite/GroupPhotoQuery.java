package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_group_photo"
 * with its fields as parameters.
 */
public final class GroupPhotoQuery extends DaoFactory {
    public final String key;
    public final boolean enabled;
    public final Long id;

    public GroupPhotoQuery(String key, boolean enabled, Long id) {
        this.key = key;
        this.enabled = enabled;
        this.id = id;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_group_photo"};
    }
}
