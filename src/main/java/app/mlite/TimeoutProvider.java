package app.mlite;

/**
 * Supplies a timeout in milliseconds.
 */
public interface TimeoutProvider {
    long getTimeoutMs();
}
