/*
 * Column and index definitions for the job table. The column names match the ones JobStore uses on
 * "scheduled_jobs". Each SchemaColumn receives a name, an SQL type, an optional default string and
 * a row of flags and extra values. The index array lists three single-column, non-unique entries.
 */
package app.mlite;

public interface JobSchema {
    /**
     * "_id" is the only column whose fifth and sixth flags are set. The last three columns set the
     * eighth flag and name DefaultDataMigrator, while the rest pass null there. Default strings
     * are given only where shown, such as "0", "60000" and "-1".
     */
    static final SchemaColumn[] columns = {
        new SchemaColumn("_id", "INTEGER", null, false, true, true, false, false, null, null, null, null, null),
        new SchemaColumn("job_name", "TEXT", null, false, false, false, false, false, null, null, null, null, null),
        new SchemaColumn("job_extras", "BLOB", null, false, false, false, false, false, null, null, null, null, null),
        new SchemaColumn("job_running", "INTEGER", null, false, false, false, false, false, null, null, null, null, null),
        new SchemaColumn("job_target_execution_time", "INTEGER", "0", false, false, false, false, false, null, null, null, null, null),
        new SchemaColumn("job_backoff_policy", "INTEGER", "0", false, false, false, false, false, null, null, null, null, null),
        new SchemaColumn("job_initial_backoff_delay", "INTEGER", "60000", false, false, false, false, false, null, null, null, null, null),
        new SchemaColumn("job_retry_count", "INTEGER", "0", false, false, false, false, false, null, null, null, null, null),
        new SchemaColumn("job_key", "TEXT", null, false, false, false, false, false, null, null, null, null, null),
        new SchemaColumn("job_to_be_terminated", "INTEGER", null, false, false, false, false, false, null, null, null, null, null),
        new SchemaColumn("job_run_conditions", "INTEGER", "0", false, false, false, false, true, "com.facebook.crudolib.sqliteproc.annotations.DefaultDataMigrator", null, null, null, null),
        new SchemaColumn("min_latency_ms", "INTEGER", "-1", false, false, false, false, true, "com.facebook.crudolib.sqliteproc.annotations.DefaultDataMigrator", null, null, null, null),
        new SchemaColumn("hard_max_latency_ms", "INTEGER", "-1", false, false, false, false, true, "com.facebook.crudolib.sqliteproc.annotations.DefaultDataMigrator", null, null, null, null)
    };
    /**
     * The indexed columns are job_running, job_target_execution_time and job_key; JobStore's
     * update filters on job_running.
     */
    static final SchemaIndex[] indexes = {
        new SchemaIndex(false, new String[]{"job_running"}, new String[]{""}),
        new SchemaIndex(false, new String[]{"job_target_execution_time"}, new String[]{""}),
        new SchemaIndex(false, new String[]{"job_key"}, new String[]{""})
    };
}
