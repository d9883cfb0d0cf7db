package app.mlite;

/**
 * Bundles the view and data agents used by the story viewer host handler.
 */
public final class StoryBinding {
    /**
     * Holds the viewer agent and row view passed to the story viewer host handler.
     */
    public final RowView viewerState;
    public final StoryViewerHost viewerAgent;

    public StoryBinding(StoryViewerHost viewerAgent, RowView viewerState) {
        this.viewerAgent = viewerAgent;
        this.viewerState = viewerState;
    }
}
