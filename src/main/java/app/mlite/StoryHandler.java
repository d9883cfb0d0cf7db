package app.mlite;

/**
 * Takes the stories that the story tray loaded (on the main thread) and tells the inbox units,
 * which redraw their rows.
 */
public final class StoryHandler {
    /** The last result of the stories load. */
    public Object lastResult;

    public void onStoriesLoaded(Object result) {
        this.lastResult = result;
        VisibilityListeners.notifyVisibilityChanged(true);
    }
}
