package app.mlite;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of realtime events (typing, presence) while a screen that shows them is alive.
 * Screens register on the main thread; events may be dispatched from any thread.
 */
public final class RealtimeRegistry {
    public static final RealtimeRegistry instance = new RealtimeRegistry();

    public final CopyOnWriteArrayList<TypingListener> listeners = new CopyOnWriteArrayList<>();

    public void register(TypingListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregister(TypingListener listener) {
        listeners.remove(listener);
    }

    public void dispatch(Event event) {
        for (TypingListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
