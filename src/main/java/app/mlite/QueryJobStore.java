/*
 * Holds the Database together with the shared JobDefaults job policy.
 */
package app.mlite;

public final class QueryJobStore {
    public final Database mDb;
    public final JobPolicy mJobScheduler = JobDefaults.sharedCache;

    public QueryJobStore(Database db) {
        this.mDb = db;
    }
}
