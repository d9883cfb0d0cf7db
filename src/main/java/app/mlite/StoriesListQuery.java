package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_stories_list".
 */
public final class StoriesListQuery extends DaoFactory {
    public StoriesListQuery() {
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_stories_list"};
    }
}
