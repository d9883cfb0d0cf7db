/*
 * Starts named, cached list queries: one for stories by an author and one for a story's seen
 * sheet. Each builds a controller from its query and names it with a prefix plus the id. It then
 * turns on caching and result retention, registers the callback and executes.
 */
package app.mlite;

public final class StoryQueryHelper {
    public final ComposerCallbacks callbacks;
    public final StoryViewerHost2 host;

    public StoryQueryHelper(StoryViewerHost2 host, ComposerCallbacks callbacks) {
        this.host = host;
        this.callbacks = callbacks;
    }

    public static void loadStoriesByAuthor(ComposerCallbacks loader, CursorCallback callback, long authorId) {
        ServiceLocator2.get();
        AsyncListController task = loader.createController(new AuthorStoriesQuery(authorId));
        // For authorId 7 the name is StoriesByAuthorId-7.
        AsyncListController.setName(task, StringUtils.concat("StoriesByAuthorId-", authorId));
        task.cacheResults = true;
        task.retainResults = true;
        task.callbacks.add(callback);
        task.execute();
    }

    public static void loadStorySeenSheet(ComposerCallbacks loader, CursorCallback callback, long threadId) {
        ServiceLocator2.get();
        AsyncListController task = loader.createController(new SeenSheetQuery(threadId));
        AsyncListController.setName(task, StringUtils.concat("StorySeenSheetList-", threadId));
        task.retainResults = true;
        task.cacheResults = true;
        task.callbacks.add(callback);
        task.execute();
    }
}
