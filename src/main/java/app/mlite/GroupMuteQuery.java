package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_group_mute"
 * with its fields as parameters.
 */
public final class GroupMuteQuery extends DaoFactory {
    public final String key;
    public final boolean enabled;
    public final Long id;

    public GroupMuteQuery(String key, boolean enabled, Long id) {
        this.key = key;
        this.enabled = enabled;
        this.id = id;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_group_mute"};
    }
}
