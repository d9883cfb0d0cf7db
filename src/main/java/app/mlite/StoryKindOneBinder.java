package app.mlite;

/** Shows the stories of a single-story load (one row per story) in the viewer. */
public final class StoryKindOneBinder implements CursorCallback {
    public final StoryViewerHost host;

    public StoryKindOneBinder(StoryViewerHost host) {
        this.host = host;
    }

    @Override
    public void onResult(Object result) {
        StoryViewerHost.showStories(host, (RowView) result, new MediaRowMapper(), null, null);
    }

    @Override
    public void onComplete() {
    }
}
