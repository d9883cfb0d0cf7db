package app.mlite;

/**
 * A column of a table of a database schema.
 */
public final class ColumnInfo extends ColumnDef {
    public ColumnInfo(String name, String type, String defaultValue, boolean nullable, boolean primaryKey) {
        super(name, type, defaultValue, nullable, primaryKey, false, false, false, null, null, null, null, null);
    }
}
