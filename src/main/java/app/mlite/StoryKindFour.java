/*
 * Viewer host variant for page index 4. It returns the stored cursor callback and builds a fresh
 * StoryByDefaultQuery, which takes no id, on every getBucketStore call.
 */
package app.mlite;

public final class StoryKindFour implements StoryViewerHost2 {
    public final CursorCallback storySource;

    public StoryKindFour(CursorCallback cursorCallback) {
        this.storySource = cursorCallback;
    }

    @Override
    public final CursorCallback getCallback() {
        return this.storySource;
    }

    @Override
    public final int getPageIndex() {
        return 4;
    }

    @Override
    public final DaoSource getBucketStore() {
        ServiceLocator2.get();
        return new StoryByDefaultQuery();
    }
}
