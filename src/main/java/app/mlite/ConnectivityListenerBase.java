package app.mlite;

import java.util.concurrent.LinkedBlockingQueue;

/** A connectivity listener that queues the connection's status changes for a reader to take. */
public abstract class ConnectivityListenerBase {
    public final LinkedBlockingQueue<ConnectivityStatus> events = new LinkedBlockingQueue<>();

    protected final void enqueue(ConnectivityStatus status) {
        events.offer(status);
    }
}
