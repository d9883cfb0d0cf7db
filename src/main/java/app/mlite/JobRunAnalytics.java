/*
 * Builds analytics events for the lite job scheduler, all under the lite_job_sched_run_details
 * key, each tagged with an action string. Every method first creates the event and fills it only
 * if isEnabled returns true, so disabled logging costs no field work. The batch helpers also write
 * a debug log line, and its backend label comes from the boolean: AlarmManager when true,
 * JobSchedulerCompat when false. Nullable parameters are left out of the event rather than written
 * as defaults.
 */
package app.mlite;

public final class JobRunAnalytics {
    public static final AnalyticsEvent runDetailsKey = AnalyticsEvent.create(null, "lite_job_sched_run_details");

    /**
     * Logs one job action with its id, name, and adoption and overall durations; the reschedule
     * flag and execution delay are added only when non-null.
     */
    public static void logRunDetails(String str, long j, String str2, long j2, long j3, Long l, Boolean bool) {
        AnalyticsEvent2 createEvent = AnalyticsLoggerFactory.createEvent(runDetailsKey);
        if (createEvent.isEnabled()) {
            createEvent.putString("action", str);
            createEvent.putLong("lite_job_id", j);
            createEvent.putString("lite_job_name", str2);
            createEvent.putLong("adoption_duration", j2);
            createEvent.putLong("overall_duration", j3);
            if (bool != null) {
                createEvent.putBoolean("lite_job_reschedule", bool.booleanValue());
            }
            if (l != null) {
                createEvent.putLong("lite_job_exec_delay", l.longValue());
            }
            createEvent.log();
        }
    }

    /**
     * Shared writer for schedule-type actions; min_latency, max_latency and update_current are
     * included only when their arguments are non-null.
     */
    public static void logScheduleEvent(String str, boolean z, long j, Long l, Long l2, Boolean bool) {
        AnalyticsEvent2 createEvent = AnalyticsLoggerFactory.createEvent(runDetailsKey);
        if (createEvent.isEnabled()) {
            createEvent.putString("action", str);
            createEvent.putBoolean("is_alarm_manager", z);
            createEvent.putLong("run_conditions", j);
            if (l != null) {
                createEvent.putLong("min_latency", l.longValue());
            }
            if (l2 != null) {
                createEvent.putLong("max_latency", l2.longValue());
            }
            if (bool != null) {
                createEvent.putBoolean("update_current", bool.booleanValue());
            }
            createEvent.log();
        }
    }

    /**
     * The delay bounds and forced flag are always boxed, so the scheduled event always carries
     * min_latency, max_latency and update_current.
     */
    public static void logBatchScheduled(boolean z, long j, long j2, long j3, boolean z2) {
        Logger.logDebugVarargs("LiteJobSchedulerDetailAnalytics", "schedule execution on %s with delay interval %d-%d ms for conditions %d, isForced: %b", z ? "AlarmManager" : "JobSchedulerCompat", Long.valueOf(j2), Long.valueOf(j3), Long.valueOf(j), Boolean.valueOf(z2));
        logScheduleEvent("job_batch_scheduled", z, j, Long.valueOf(j2), Long.valueOf(j3), Boolean.valueOf(z2));
    }

    /**
     * Records the end of a batch as action job_batch_end. The debug line omits the duration,
     * collision flag and orphaned count, but the event carries all of them.
     */
    public static void logBatchCompleted(boolean z, long j, boolean z2, boolean z3, long j2, int i, int i2, int i3, int i4, int i5, int i6) {
        AnalyticsEvent2 analyticsEvent2;
        // Argument order must match the format string: label, run condition, stopped flag, then
        // the executed, adopted, cancelled, rescheduled and failed counts.
        Logger.logDebugVarargs("LiteJobSchedulerDetailAnalytics", "%s job batch completed for runCond: %d; is_stopped: %b, job_count: %d; job_adopted: %d, job_cancelled: %d, jobs_rescheduled: %d, jobs_failed: %d", z ? "AlarmManager" : "JobSchedulerCompat", Long.valueOf(j), Boolean.valueOf(z3), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5));
        AnalyticsEvent2 createEvent = AnalyticsLoggerFactory.createEvent(runDetailsKey);
        if (createEvent.isEnabled()) {
            createEvent.putString("action", "job_batch_end");
            createEvent.putBoolean("is_alarm_manager", z);
            createEvent.putLong("run_conditions", j);
            createEvent.putBoolean("has_collided", z2);
            createEvent.putBoolean("is_stopped", z3);
            createEvent.putLong("duration", j2);
            createEvent.putLong("lite_jobs_executed", (long) i);
            createEvent.putLong("lite_jobs_adopted", (long) i2);
            createEvent.putLong("lite_jobs_cancelled", (long) i3);
            createEvent.putLong("lite_jobs_rescheduled", (long) i4);
            createEvent.putLong("lite_jobs_failed", (long) i5);
            analyticsEvent2 = createEvent;
            analyticsEvent2.putLong("lite_jobs_orphaned", (long) i6);
            analyticsEvent2.log();
        }
    }
}
