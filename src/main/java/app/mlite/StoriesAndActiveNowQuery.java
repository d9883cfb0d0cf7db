package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query
 * "android_mlite_stories_and_active_now" with its fields as parameters.
 */
public final class StoriesAndActiveNowQuery extends DaoFactory {
    public final boolean enabled;
    public final boolean otherEnabled;
    public final int count;
    public final int otherCount;

    public StoriesAndActiveNowQuery(boolean enabled, boolean otherEnabled, int count, int otherCount) {
        this.enabled = enabled;
        this.otherEnabled = otherEnabled;
        this.count = count;
        this.otherCount = otherCount;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_stories_and_active_now"};
    }
}
