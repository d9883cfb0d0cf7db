/*
 * Carries the DatabaseHelper to migrations; the reference is fixed at construction.
 */
package app.mlite;

public final class MigrationArgs {

  public final DatabaseHelper mDatabaseHelper;

  public MigrationArgs(DatabaseHelper databaseHelper) {
    mDatabaseHelper = databaseHelper;
  }
}
