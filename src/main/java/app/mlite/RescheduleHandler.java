/*
 * Takes job completion signals for a QueryJobStore. When a job asks to be rescheduled it only logs
 * a warning; false does nothing, and the store is never read here.
 */
package app.mlite;

public final class RescheduleHandler implements JobCompletionCallback {
    public final QueryJobStore mStore;

    public RescheduleHandler(QueryJobStore store) {
        this.mStore = store;
    }

    @Override // app.mlite.JobCompletionCallback
    public final void onJobFinished(boolean shouldReschedule) {
        if (shouldReschedule) {
            Logger.warn("GraphQLQueryJobManager", "Should reschedule job but insufficient fallback behaviour!");
        }
    }
}
