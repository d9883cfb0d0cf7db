/*
 * Query descriptor that keeps a user id and gives the DaoFactory base a fixed query parameter, a
 * set of watched tables and a query name.
 */
package app.mlite;

public final class ActiveNowQuery extends DaoFactory {

  public final String userId;

  public ActiveNowQuery(
      String userId) {
    this.userId = userId;
  }

  @Override
  public Object[] getQueryParams() {
    return new Object[]{"android_mlite_active_now_query"};
  }

  @Override
  public Object[] getWatchedTables() {
    // The watched set mixes a class token and a plain string in one Object array, and both are
    // passed on as they are.
    return new Object[]{ContactTable.class, "active_now_query"};
  }

  @Override
  public String getQueryName() {
    return "AndroidMliteActiveNowQueryMsys";
  }
}
