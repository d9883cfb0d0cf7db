/*
 * Chooses how a query source is scheduled. A DaoFactory source runs through CursorQueryScheduler.
 * Any other DaoSource is logged by name and handed to CursorQueryProviderScheduler together with
 * the cursor query provider factory.
 */
package app.mlite;

public final class QuerySchedulerFactory implements SchedulerFactory {

  public final CursorQueryProviderFactory cursorQueryProviderFactory;
  public final DaoSource queryProvider;

  public QuerySchedulerFactory(
      CursorQueryProviderFactory cursorQueryProviderFactory,
      DaoSource queryProvider) {
    this.cursorQueryProviderFactory = cursorQueryProviderFactory;
    this.queryProvider = queryProvider;
  }

  @Override
  public QueryScheduler createScheduler(CursorQueryCallback cursorCallback) {
    // The instanceof test is the only dispatch rule, so every DaoFactory subclass, such as the
    // query descriptors here, takes the first branch.
    if (
        this.queryProvider instanceof DaoFactory) {
      return new CursorQueryScheduler(
          (DaoFactory) this.queryProvider, cursorCallback);
    } else {
      // The info log marks each time a source falls back to the provider-based scheduler.
      Logger.infof
          (
          "MsysQuerySchedulerFactory",
          "Creating a CursorQueryProviderScheduler in msys path: %s",

          this.queryProvider.getQueryName()
          );

      return new CursorQueryProviderScheduler(
          this.queryProvider, this.cursorQueryProviderFactory, cursorCallback);
    }
  }
}
