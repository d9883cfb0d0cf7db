/*
 * Clears the job_running flag on every scheduled_jobs row at most once per process. Because
 * resetPending and lock are static, all instances share that single reset. If the UPDATE throws,
 * resetPending stays true and the next call tries again.
 */
package app.mlite;

public final class DbRunningFlagResetter {
    public static boolean resetPending = true;
    public static final Object lock = new Object();
    public final JobCallback config;

    public DbRunningFlagResetter(JobCallback jobCallback) {
        this.config = jobCallback;
    }

    public final void resetRunningJobs() {
        synchronized (lock) {
            if (resetPending) {
                DatabaseHolder.database.getWritableDatabase().compileStatement("UPDATE scheduled_jobs SET job_running = 0").execute();
                resetPending = false;
            }
        }
    }
}
