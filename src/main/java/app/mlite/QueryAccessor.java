package app.mlite;

/**
 * Runs a query on a database and returns its rows.
 */
public interface QueryAccessor {
    Object query(DaoSource daoSource);
}
