package app.mlite;

/**
 * Makes the statement object of a table's inserter around the writer that holds its compiled SQL.
 */
public interface SqlTable {
    ContentUpdater createAdapter(FieldWriter writer);
}
