/*
 * Declares a table with eight columns and one index on row_id, as constant arrays of definitions.
 */
package app.mlite;

public interface TableSchema {
    /**
     * _id is the only column with true in its fifth and sixth arguments, and current_generation is
     * the only one with a third argument, "0".
     */
    public static final ColumnDef[] COLUMNS = {
            new ColumnDef("_id", "INTEGER", null, false, true, true, false, false, null, null, null, null, null),
            new ColumnDef("row_id", "INTEGER", null, false, false, false, false, false, null, null, null, null, null),
            new ColumnDef("query_key", "TEXT", null, false, false, false, false, false, null, null, null, null, null),
            new ColumnDef("has_more_contacts", "INTEGER", null, false, false, false, false, false, null, null, null, null, null),
            new ColumnDef("last_end_cursor", "TEXT", null, true, false, false, false, false, null, null, null, null, null),
            new ColumnDef("last_failure_time", "INTEGER", null, false, false, false, false, false, null, null, null, null, null),
            new ColumnDef("next_sort_key", "INTEGER", null, false, false, false, false, false, null, null, null, null, null),
            new ColumnDef("current_generation", "INTEGER", "0", false, false, false, false, false, null, null, null, null, null)};

    /**
     * The single index covers row_id and passes true as its first argument.
     */
    public static final IndexDef[] INDEXES = {
            new IndexDef(true, new String[]{"row_id"}, new String[]{""})};
}
