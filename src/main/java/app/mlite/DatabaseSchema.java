package app.mlite;

/**
 * Describes one of the engine's databases: its file, its tables and each table's columns and
 * triggers (tables by index in getTables order).
 */
public interface DatabaseSchema {
    TableInfo[] getTables();

    ColumnInfo[] getTableColumns(int tableIndex);

    DatabaseInfo getDatabaseInfo();

    TriggerInfo[] getTableTriggers(int tableIndex);
}
