/*
 * Supplies a viewer host's bucket store, result callback and page index.
 */
package app.mlite;

public interface StoryViewerHost2 {
    DaoSource getBucketStore();

    CursorCallback getCallback();

    int getPageIndex();
}
