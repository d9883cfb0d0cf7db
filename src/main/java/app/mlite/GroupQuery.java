package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_group".
 */
public final class GroupQuery extends DaoFactory {
    public GroupQuery() {
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_group"};
    }
}
