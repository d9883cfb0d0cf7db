package app.mlite;

/** Told when the story viewer closes. */
public interface StoryViewerListener {
    void onViewerClosed();
}
