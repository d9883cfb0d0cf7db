/*
 * Receives a query result and passes it to StoryViewerHost.showStories with a new MediaRowMapper
 * and with null for the label and the last argument.
 */
package app.mlite;

/**
 * Shows loaded rows mapped with {@link MediaRowMapper}.
 */
public final class StoryListLoader implements CursorCallback {
    public final StoryViewerHost agent;

    public StoryListLoader(StoryViewerHost agent) {
        this.agent = agent;
    }

    @Override
    public final void onResult(Object result) {
        CursorRow row = (CursorRow) result;
        StoryViewerHost appAgent = agent;
        StoryViewerHost.showStories(appAgent, row, new MediaRowMapper(), null, null);
    }

    @Override
    public final void onComplete() {
    }
}
