/*
 * Runs DaoSource queries through one QueryExecutor built on DatabaseHolder2.database and shared
 * through INSTANCE.
 */
package app.mlite;

public final class DatabaseAccessor implements QueryAccessor {
  public static final DatabaseAccessor INSTANCE = new DatabaseAccessor();
  /**
   * Reads DatabaseHolder2.database once, when the instance is created.
   */
  public final QueryExecutor helper = new QueryExecutor(DatabaseHolder2.database);

  public DatabaseAccessor() {
  }

  @Override
  public final Object query(DaoSource daoSource) {
    return helper.query(daoSource);
  }
}
