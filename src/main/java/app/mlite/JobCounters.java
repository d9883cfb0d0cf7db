/*
 * Holds the analytics event keys for batch runs, orphaned jobs, job runs and database job counts,
 * plus the generic counter set. The counter set is resolved once, when the class initializes. It
 * locks AnalyticsProvider.class first and then the registry, so any other code taking both locks
 * must use that order.
 */
package app.mlite;

public final class JobCounters {
    public static final AnalyticsEvent batchRunStat = AnalyticsEvent.create(null, "lite_job_sched_batch_run_stat");
    public static final AnalyticsEvent jobOrphanedStat = AnalyticsEvent.create(null, "lite_job_sched_job_orphaned");
    public static final AnalyticsEvent jobRunStat = AnalyticsEvent.create(null, "lite_job_sched_job_run_stat");
    public static final AnalyticsEvent dbJobsCountStat = AnalyticsEvent.create(null, "lite_job_sched_db_jobs_count");
    public static final AnalyticsCounters genericCounters;

    static {
        AnalyticsCounters counters;
        synchronized (AnalyticsProvider.class) {
            AnalyticsRegistry registry = AnalyticsProvider.getRegistry();
            // the counters are created once and cached on the registry
            synchronized (registry) {
                counters = registry.counters;
                if (counters == null) {
                    counters = registry.counterStore.getCounters("generic_analytic_counters");
                    registry.counters = counters;
                }
            }
        }
        genericCounters = counters;
    }
}
