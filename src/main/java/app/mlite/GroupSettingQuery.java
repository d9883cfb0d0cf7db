package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_group_setting"
 * with its fields as parameters.
 */
public final class GroupSettingQuery extends DaoFactory {
    public final String key;
    public final long id;
    public final boolean enabled;

    public GroupSettingQuery(String key, long id, boolean enabled) {
        this.key = key;
        this.id = id;
        this.enabled = enabled;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_group_setting"};
    }
}
