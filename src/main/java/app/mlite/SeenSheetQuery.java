package app.mlite;

/**
 * The people who saw the viewer's story in a story thread (the engine's stored query
 * "android_mlite_story_seen_sheet" by the thread's id).
 */
public final class SeenSheetQuery extends MsysQuery {
    public final long id;

    public SeenSheetQuery(long threadId) {
        this.id = threadId;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_story_seen_sheet"};
    }

    @Override
    public String getName() {
        return "SeenSheetQuery";
    }
}
