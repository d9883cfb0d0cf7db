package app.mlite;

/**
 * Told when a run of scheduled work is over; needsReschedule asks the caller to run it again.
 */
public interface JobCompletionCallback {
    void onJobFinished(boolean needsReschedule);
}
