/*
 * Row-level updates to the scheduled_jobs table, keyed by _id.
 */
package app.mlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class JobStore {
    public static void deleteJob(SQLiteDatabase database, long jobId) {
        database.delete("scheduled_jobs", StringUtils.concat("_id = ", jobId), null);
    }

    public static boolean setJobRunning(SQLiteDatabase db, long jobId, boolean isRunning) {
        ContentValues values = new ContentValues(1);
        values.put("job_running", isRunning);
        // Matches the row only when job_running differs from the requested value, so the result is
        // true only when this call changed the flag. For example, marking a job that is already
        // running as running again returns false.
        int updated = db.update("scheduled_jobs", values, "_id = ? AND job_running <> ?", new String[]{Long.toString(jobId), isRunning ? "1" : "0"});
        return updated > 0;
    }
}
