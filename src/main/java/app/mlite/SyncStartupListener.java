package app.mlite;

/**
 * Start-up listener of the sync module (employee builds): follows sync during start-up.
 */
public final class SyncStartupListener {
}
