/*
 * Describes a one-table database file, cross_account.db, that holds an accounts table. Index 0 is
 * the only valid table index: it returns the columns and triggers from CrossAccountTables, and any
 * other index throws.
 */
package app.mlite;

public final class CrossAccountDatabaseSchema implements DatabaseSchema {
  @Override
  public final TableInfo[] getTables() {
    // The array holds one entry, so 0 is its only index.
    return new TableInfo[]{new TableInfo("accounts", "8c5882a9468d8feff76a3cef25bfab2aae1bc376", "5a29b3dcf4957d55b2dad192477fe21292b01516")};
  }

  @Override
  public final ColumnInfo[] getTableColumns(int i) {
    if (i == 0) {
      return CrossAccountTables.columns;
    }
    StringBuilder sb = new StringBuilder("tableIndex=");
    sb.append(i);
    // For example, index 1 throws IllegalArgumentException with the message tableIndex=1.
    throw new IllegalArgumentException(sb.toString());
  }

  @Override
  public final DatabaseInfo getDatabaseInfo() {
    return new DatabaseInfo("cross_account.db", "8c5882a9468d8feff76a3cef25bfab2aae1bc376-");
  }

  @Override
  public final TriggerInfo[] getTableTriggers(int i) {
    if (i == 0) {
      return CrossAccountTables.triggers;
    }
    StringBuilder sb = new StringBuilder("tableIndex=");
    sb.append(i);
    throw new IllegalArgumentException(sb.toString());
  }
}
