package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_group_title"
 * with its fields as parameters.
 */
public final class GroupTitleQuery extends DaoFactory {
    public final String key;

    public GroupTitleQuery(String key) {
        this.key = key;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_group_title"};
    }
}
