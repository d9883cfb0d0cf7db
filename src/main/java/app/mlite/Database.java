package app.mlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own SQLite database (not the sync engine's): scheduled jobs, alarms and other state
 * that lives across accounts. getDatabase, openDatabase and getSqliteDatabase all return the
 * writable database.
 */
public final class Database extends SQLiteOpenHelper {
    public static final String NAME = "mlite_state.db";
    public static final int VERSION = 1;

    /** Tables created with the database; each matches the queries the app runs on it. */
    public static final String[] SCHEMA = {
        // Columns and defaults as listed in JobSchema.
        "CREATE TABLE scheduled_jobs (_id INTEGER PRIMARY KEY AUTOINCREMENT, job_name TEXT, job_extras BLOB,"
            + " job_running INTEGER, job_target_execution_time INTEGER DEFAULT 0, job_backoff_policy INTEGER DEFAULT 0,"
            + " job_initial_backoff_delay INTEGER DEFAULT 60000, job_retry_count INTEGER DEFAULT 0, job_key TEXT,"
            + " job_to_be_terminated INTEGER, job_run_conditions INTEGER DEFAULT 0, min_latency_ms INTEGER DEFAULT -1,"
            + " hard_max_latency_ms INTEGER DEFAULT -1)",
        "CREATE INDEX scheduled_jobs_job_running ON scheduled_jobs (job_running)",
        "CREATE INDEX scheduled_jobs_job_target_execution_time ON scheduled_jobs (job_target_execution_time)",
        "CREATE INDEX scheduled_jobs_job_key ON scheduled_jobs (job_key)",
        // One row per armed alarm, keyed by its request code.
        "CREATE TABLE alarm (request_code INTEGER PRIMARY KEY, trigger_at_millis INTEGER, interval_millis INTEGER,"
            + " wakeup INTEGER, data BLOB)",
        // One row per account that signed in on this device (AccountStore, the unseen-count jobs).
        "CREATE TABLE accounts (user_id TEXT PRIMARY KEY, nonce TEXT, name TEXT, unseen_count_access_token TEXT,"
            + " last_unseen_count_update_time INTEGER DEFAULT 0, unseen_count INTEGER DEFAULT 0,"
            + " unseen_count_timestamp INTEGER DEFAULT 0)",
        // The GraphQL queries waiting to be sent (GraphQLQueryCallable); unique_key is
        // "query_name:id", and a failed send counts in retry_count.
        "CREATE TABLE graphql_queries (_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, unique_key TEXT,"
            + " query_name TEXT, query_id TEXT, flat_buffer_id TEXT, query_params TEXT, time_created_ms INTEGER,"
            + " retry_count INTEGER DEFAULT 0)",
    };

    public Database(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : SCHEMA) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public SQLiteDatabase openDatabase() {
        return getWritableDatabase();
    }

    public SQLiteDatabase getSqliteDatabase() {
        return getWritableDatabase();
    }
}
