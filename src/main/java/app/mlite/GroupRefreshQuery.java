package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_group_refresh".
 */
public final class GroupRefreshQuery extends DaoFactory {
    public GroupRefreshQuery() {
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_group_refresh"};
    }
}
