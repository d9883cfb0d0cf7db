package app.mlite;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * When the current call got connected (elapsedRealtime, -1 while not connected) and its last
 * connection state; the view proxy keeps it up to date and tells the listeners.
 */
public final class CallTimer {
    public static CallTimer instance;

    public int state;
    public long establishedTime = -1L;
    public final List<CallListener> listeners = new CopyOnWriteArrayList<>();
}
