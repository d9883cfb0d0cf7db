package app.mlite;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An event bus on a looper: events posted from any thread reach every registered listener on
 * the looper's thread, in the order they were posted.
 */
public class MainHandler extends Handler {
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    public MainHandler(Looper looper) {
        super(looper);
    }

    public void register(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregister(EventListener listener) {
        listeners.remove(listener);
    }

    public void post(final Event event) {
        post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onEvent(event);
                }
            }
        });
    }
}
