package app.mlite;

/**
 * What started a component and when: the starting class and its time in uptime milliseconds.
 */
public final class ApplicationStartInfo {
    public final Class referrerClass;
    public final long timestampMs;

    public ApplicationStartInfo(Class referrerClass, long timestampMs) {
        this.referrerClass = referrerClass;
        this.timestampMs = timestampMs;
    }
}
