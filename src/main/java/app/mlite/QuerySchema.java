/*
 * Column definitions for a table of queued queries, each given a name, an SQL type, an optional
 * default string and a row of flags; the table has no indexes.
 */
package app.mlite;

public interface QuerySchema {
    /**
     * Besides _id, whose fifth and sixth flags are set, only queue, unique_key, query_id and
     * flat_buffer_id set the fourth flag. retry_count is the only column with a default string,
     * "0".
     */
    static final SchemaColumn[] columns = {
        new SchemaColumn("_id", "INTEGER", null, false, true, true, false, false, null, null, null, null, null),
        new SchemaColumn("uuid", "TEXT", null, false, false, false, false, false, null, null, null, null, null),
        new SchemaColumn("queue", "TEXT", null, true, false, false, false, false, null, null, null, null, null),
        new SchemaColumn("unique_key", "TEXT", null, true, false, false, false, false, null, null, null, null, null),
        new SchemaColumn("query_name", "TEXT", null, false, false, false, false, false, null, null, null, null, null),
        new SchemaColumn("query_id", "TEXT", null, true, false, false, false, false, null, null, null, null, null),
        new SchemaColumn("flat_buffer_id", "TEXT", null, true, false, false, false, false, null, null, null, null, null),
        new SchemaColumn("query_params", "TEXT", null, false, false, false, false, false, null, null, null, null, null),
        new SchemaColumn("time_created_ms", "INTEGER", null, false, false, false, false, false, null, null, null, null, null),
        new SchemaColumn("retry_count", "INTEGER", "0", false, false, false, false, false, null, null, null, null, null)
    };
    static final SchemaIndex[] indexes = new SchemaIndex[0];
}
