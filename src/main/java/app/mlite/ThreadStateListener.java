/*
 * Callback for a full thread list load and for updates to single threads.
 */
package app.mlite;

public interface ThreadStateListener {

  void onThreadsLoaded(NamedRow threads);

  void onThreadUpdated(ThreadUpdate threadUpdate);
}
