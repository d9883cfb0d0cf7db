package app.mlite;

/**
 * Supplies the time after which an unfinished message send counts as timed out.
 */
public interface TimeoutSource {
    long getTimeoutMillis();
}
