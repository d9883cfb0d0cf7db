/*
 * Passes all thirteen constructor arguments unchanged, in order, to ColumnDef, and adds no state
 * of its own.
 */
package app.mlite;

/**
 * A column declaration, under the name some schema classes use.
 */
public final class SchemaColumn extends ColumnDef {
    public SchemaColumn(String name, String type, String defaultValue, boolean nullable, boolean primaryKey,
            boolean autoIncrement, boolean unique, boolean addedByUpgrade, String migrator, Object extra1,
            Object extra2, Object extra3, Object extra4) {
        // The order must match ColumnDef's constructor, because adjacent boolean or Object
        // parameters would still compile if they were swapped.
        super(name, type, defaultValue, nullable, primaryKey, autoIncrement, unique, addedByUpgrade, migrator,
                extra1, extra2, extra3, extra4);
    }
}
