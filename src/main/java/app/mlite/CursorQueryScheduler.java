/*
 * Runs a DaoFactory query and attaches a QueryResultCallback2. That callback later reads the
 * provider and cursor callback stored here.
 */
package app.mlite;

public final class CursorQueryScheduler implements QueryScheduler {

  public final DaoFactory queryProvider;
  public final CursorQueryCallback cursorCallback;

  public CursorQueryScheduler(
      DaoFactory queryProvider,
      CursorQueryCallback cursorCallback) {
    this.queryProvider = queryProvider;
    this.cursorCallback = cursorCallback;
  }

  @Override
  public void schedule() {
    MailboxFuture future = queryProvider.runQuery();
    // The executor is set on the future before the callback is attached.
    future.withExecutor(BackgroundExecutors.ioExecutor);
    future.withCallback(new QueryResultCallback2(this));
  }
}
