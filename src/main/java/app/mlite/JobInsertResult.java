/*
 * Outcome of insertJob: the new row id (-1 when nothing was inserted), the new row's target time,
 * and the earliest target time among rows for the same run condition before the insert (0 if there
 * were none).
 */
package app.mlite;

public final class JobInsertResult {
    public final long id;
    public final long minTargetExecutionTime;
    public final long targetExecutionTime;

    public JobInsertResult(long j, long j2, long j3) {
        this.id = j;
        this.targetExecutionTime = j2;
        this.minTargetExecutionTime = j3;
    }
}
