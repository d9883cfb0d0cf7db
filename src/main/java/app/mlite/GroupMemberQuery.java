package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_group_member"
 * with its fields as parameters.
 */
public final class GroupMemberQuery extends DaoFactory {
    public final long id;
    public final boolean enabled;
    public final String key;
    public final int index;

    public GroupMemberQuery(long id, boolean enabled, String key, int index) {
        this.id = id;
        this.enabled = enabled;
        this.key = key;
        this.index = index;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_group_member"};
    }
}
