/*
 * Backend hook that the scheduler calls to arrange a future run for a run condition;
 * LiteJobScheduler passes false as the second argument after deleting a job.
 */
package app.mlite;

public interface JobSchedulerListener {
    void runPendingJobs();

    void scheduleAlarm(long j, boolean z);
}
