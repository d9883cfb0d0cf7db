package app.mlite;

/**
 * Offline threading ids of the outgoing messages still held in the in-memory send queue (their
 * payload is there, so the daily unsent-message check leaves them alone). Lock it when used.
 */
public final class UnsentMessageState {
    public static final ThreadCollector queuedThreadIds = new ThreadCollector();

    private UnsentMessageState() {
    }
}
