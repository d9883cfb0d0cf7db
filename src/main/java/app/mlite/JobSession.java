package app.mlite;

/**
 * How one run of a lite job ended: cancelled, wants to run again, or failed with an error.
 */
public final class JobSession implements Labeled {
    public final boolean cancelled;
    public final boolean needsReschedule;
    public final Throwable error;

    public JobSession(boolean cancelled, boolean needsReschedule, Throwable error) {
        this.cancelled = cancelled;
        this.needsReschedule = needsReschedule;
        this.error = error;
    }
}
