/*
 * Tracks one batch run: its id, run condition, completion callbacks, the jobs it still holds, and
 * per-outcome counters. A batch ends either stopped or finished. tryFinish marks it finished only
 * once its job map is empty. Both checks synchronize on the record, so the stop/finish decision is
 * made by one thread at a time.
 */
package app.mlite;

import android.os.SystemClock;

public final class JobRecord {
    public int adoptedCount;
    public int cancelledCount;
    public int rescheduledCount;
    public int failedCount;
    public final boolean hasCollided;
    public int orphanedCount;
    public final long runCondition;
    public final int id;
    public final JobCompletionCallback callbacks;
    public final LongKeyMap jobs = new LongKeyMap();
    public final long startTime;
    public boolean isStopped = false;
    public boolean isFinished = false;

    public final synchronized boolean isDone() {
        boolean z;
        z = true;
        if (!this.isStopped && !this.isFinished) {
            z = false;
        }
        return z;
    }

    /**
     * Returns true only for the single call that moves a not-yet-done batch with zero jobs to
     * finished; later calls and non-empty batches return false.
     */
    public final synchronized boolean tryFinish() {
        boolean z = false;
        if (!isDone() && this.jobs.size() == 0) {
            z = true;
            this.isFinished = true;
        }
        return z;
    }

    public JobRecord(int i, long j, JobCompletionCallback jobCompletionCallback, boolean z) {
        this.id = i;
        this.runCondition = j;
        this.callbacks = jobCompletionCallback;
        this.hasCollided = z;
        // Elapsed realtime since boot, so durations measured from it are not affected by
        // wall-clock changes.
        this.startTime = SystemClock.elapsedRealtime();
    }
}
