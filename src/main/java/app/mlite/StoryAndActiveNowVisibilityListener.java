/*
 * Forwards every inbox visibility change to its section's refresh, whether the inbox became
 * visible or hidden.
 */
package app.mlite;

public final class StoryAndActiveNowVisibilityListener implements InboxVisibilityListener {
    public final StoryAndActiveNowSection section;

    public StoryAndActiveNowVisibilityListener(StoryAndActiveNowSection section) {
        this.section = section;
    }

    @Override
    public void onVisibilityChanged(boolean z) {
        this.section.refresh();
    }
}
