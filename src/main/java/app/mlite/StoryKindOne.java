/*
 * Viewer host variant for page index 1 that keeps a story id and a cursor callback. Each
 * getBucketStore call builds a fresh StoryByThreadQuery for that id, and getCallback returns the
 * stored callback.
 */
package app.mlite;

public final class StoryKindOne implements StoryViewerHost2 {
    public final long storyId;
    public final CursorCallback storySource;

    public StoryKindOne(long storyId, CursorCallback cursorCallback) {
        this.storyId = storyId;
        this.storySource = cursorCallback;
    }

    @Override
    public final CursorCallback getCallback() {
        return this.storySource;
    }

    @Override
    public final int getPageIndex() {
        return 1;
    }

    @Override
    public final DaoSource getBucketStore() {
        ServiceLocator2.get();
        return new StoryByThreadQuery(this.storyId);
    }
}
