/*
 * Builds a ThreadListQuery for the signed-in user and gets a list controller for it from the
 * composer callbacks. It then sets the stored page, keeps results, registers the callback and
 * executes.
 */
package app.mlite;

/**
 * Loads a page of story threads.
 */
public final class StoryLoadTask {
  public final CursorCallback callback;
  public final ComposerCallbacks loader;
  public final int page;

  public StoryLoadTask(CursorCallback callback, ComposerCallbacks loader, int page) {
    this.callback = callback;
    this.loader = loader;
    this.page = page;
  }

  public final void load() {
    // The user id text is parsed as a long, so a non-numeric id throws NumberFormatException
    // before any query is built.
    long userId = Long.parseLong(UserSession.currentUserId());
    ServiceLocator2.get();
    ThreadListQuery query = new ThreadListQuery(userId);
    AsyncListController listController = loader.createController(query);
    AsyncListController pageController = listController.setPage(this.page);
    pageController.retainResults = true;
    pageController.callbacks.add(this.callback);
    pageController.execute();
  }
}
