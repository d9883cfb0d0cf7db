package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_story" with
 * its fields as parameters.
 */
public final class StoryQuery extends DaoFactory {
    public final long id;

    public StoryQuery(long id) {
        this.id = id;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_story"};
    }
}
