package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_group_list".
 */
public final class GroupListQuery extends DaoFactory {
    public GroupListQuery() {
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_group_list"};
    }
}
