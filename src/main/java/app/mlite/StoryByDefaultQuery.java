package app.mlite;

/** All stories in the tray, in the tray's order. */
public final class StoryByDefaultQuery extends MsysQuery {
    @Override
    public final Object[] getQueryParams() {
        return new Object[]{"story_by_default"};
    }

    @Override
    public final String getName() {
        return "StoryByDefaultMsys";
    }
}
