/*
 * Viewer host variant for page index 3 that keeps a story id and a cursor callback. Each
 * getBucketStore call builds a fresh StoryByOwnerQuery for that id, and getCallback returns the
 * stored callback.
 */
package app.mlite;

public final class StoryKindThree implements StoryViewerHost2 {
    public final long storyId;
    public final CursorCallback storySource;

    public StoryKindThree(long storyId, CursorCallback cursorCallback) {
        this.storyId = storyId;
        this.storySource = cursorCallback;
    }

    @Override
    public final CursorCallback getCallback() {
        return this.storySource;
    }

    @Override
    public final int getPageIndex() {
        return 3;
    }

    @Override
    public final DaoSource getBucketStore() {
        ServiceLocator2.get();
        return new StoryByOwnerQuery(this.storyId);
    }
}
