package app.mlite;

/**
 * Holds a process-wide lock object and one mutable string.
 */
public final class SharedState {
    public static final ThreadCollector sharedLock = new ThreadCollector();
    public static String sharedString;
}
