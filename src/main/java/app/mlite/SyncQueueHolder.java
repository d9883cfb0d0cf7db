/*
 * Holds one shared SyncQueue, created when this class initializes.
 */
package app.mlite;

public final class SyncQueueHolder {
    public static final SyncQueue QUEUE = new SyncQueue();
}
