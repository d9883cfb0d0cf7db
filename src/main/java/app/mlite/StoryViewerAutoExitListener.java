/*
 * Forwards each auto-exit callback to its host's advance with the reason "auto_exit", which steps
 * within or past the current bucket.
 */
package app.mlite;

public final class StoryViewerAutoExitListener implements AutoExitCallback {
    public final StoryViewerHost host;

    public StoryViewerAutoExitListener(StoryViewerHost storyViewerHost) {
        this.host = storyViewerHost;
    }

    @Override
    public final void onAutoExit() {
        this.host.advance("auto_exit");
    }
}
