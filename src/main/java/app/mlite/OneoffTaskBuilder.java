package app.mlite;

/** A task that runs once inside a window, in seconds from now. */
public final class OneoffTaskBuilder extends TaskBuilder {
    public long windowStart = -1L;
    public long windowEnd = -1L;

    public void validate() {
        if (service == null || tag == null) {
            throw new IllegalArgumentException("A task needs a service and a tag");
        }
        if (windowStart < 0L || windowEnd <= windowStart) {
            throw new IllegalArgumentException("Bad window: " + windowStart + " to " + windowEnd);
        }
    }
}
