/*
 * Receives a query result and passes it to StoryViewerHost.showStories with a new StoryListParser,
 * and null for both the label and the last argument.
 */
package app.mlite;

/**
 * Shows loaded rows parsed with {@link StoryListParser}.
 */
public final class StoryDetailLoader implements CursorCallback {
    public final StoryViewerHost agent;

    public StoryDetailLoader(StoryViewerHost agent) {
        this.agent = agent;
    }

    @Override
    public final void onResult(Object result) {
        CursorRow row = (CursorRow) result;
        StoryViewerHost.showStories(agent, row, new StoryListParser(), null, null);
    }

    @Override
    public final void onComplete() {
    }
}
