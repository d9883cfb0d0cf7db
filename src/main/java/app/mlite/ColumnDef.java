package app.mlite;

/**
 * One column of a table of the app's database, as the schema classes declare it: name, SQL type,
 * default (SQL literal text or null), whether it may be null, whether it is the primary key and
 * autoincrements, and the data migrator named for a column added by an upgrade.
 */
public class ColumnDef {
    public final String name;
    public final String type;
    public final String defaultValue;
    public final boolean nullable;
    public final boolean primaryKey;
    public final boolean autoIncrement;
    public final boolean unique;
    public final boolean addedByUpgrade;
    public final String migrator;

    public ColumnDef(String name, String type, String defaultValue, boolean nullable, boolean primaryKey,
            boolean autoIncrement, boolean unique, boolean addedByUpgrade, String migrator, Object extra1,
            Object extra2, Object extra3, Object extra4) {
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.nullable = nullable;
        this.primaryKey = primaryKey;
        this.autoIncrement = autoIncrement;
        this.unique = unique;
        this.addedByUpgrade = addedByUpgrade;
        this.migrator = migrator;
    }

    /** The column's definition inside CREATE TABLE. */
    public String toSql() {
        StringBuilder sql = new StringBuilder(name).append(' ').append(type);
        if (primaryKey) {
            sql.append(" PRIMARY KEY");
            if (autoIncrement) {
                sql.append(" AUTOINCREMENT");
            }
        } else if (!nullable && (defaultValue != null || !addedByUpgrade)) {
            sql.append(" NOT NULL");
        }
        if (unique) {
            sql.append(" UNIQUE");
        }
        if (defaultValue != null) {
            sql.append(" DEFAULT ").append(defaultValue);
        }
        return sql.toString();
    }
}
