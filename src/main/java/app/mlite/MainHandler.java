package app.mlite;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An event bus on a looper: events posted from any thread reach every registered listener on
 * the looper's thread, in the order they were posted.
 */
public class MainHandler extends Handler {
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    private volatile Handler.Callback callback;

    public MainHandler(Looper looper) {
        super(looper);
    }

    /** Receives the messages sent with enqueue, on the looper's thread. */
    public void setCallback(Handler.Callback callback) {
        this.callback = callback;
    }

    public void enqueue(int what) {
        sendEmptyMessage(what);
    }

    @Override
    public void handleMessage(Message message) {
        Handler.Callback target = callback;
        if (target != null) {
            target.handleMessage(message);
        }
    }

    public void register(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregister(EventListener listener) {
        listeners.remove(listener);
    }

    /** Registers a listener that is handed the events that are also labeled events. */
    public void register(JobTask task) {
        register(new LabeledListener(task));
    }

    public void unregister(JobTask task) {
        listeners.remove(new LabeledListener(task));
    }

    /** Hands a JobTask the bus's labeled events; equal when it wraps the same task. */
    private static final class LabeledListener implements EventListener {
        private final JobTask task;

        LabeledListener(JobTask task) {
            this.task = task;
        }

        @Override
        public void onEvent(Event event) {
            if (event instanceof Labeled) {
                task.onEvent((Labeled) event);
            }
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof LabeledListener && ((LabeledListener) other).task == task;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(task);
        }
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
