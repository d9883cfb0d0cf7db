/*
 * Holds session listeners without duplicates and passes each event to them according to their
 * type.
 */
package app.mlite;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners of the signed-in session. EventListeners are told of each session change.
 */
public final class SessionListeners {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    /**
     * addIfAbsent ignores a listener already present, so each hears an event once, whichever of
     * the add methods registered it.
     */
    public void add(Object listener) {
        listeners.addIfAbsent(listener);
    }

    public void remove(Object listener) {
        listeners.remove(listener);
    }

    public void addListener(Object listener) {
        add(listener);
    }

    public void removeListener(Object listener) {
        remove(listener);
    }

    public void register(Object listener) {
        add(listener);
    }

    public void notifyChanged(Event event) {
        for (Object listener : listeners) {
            // A listener that is both kinds gets only the EventListener call; a JobTask hears only
            // Labeled events, and anything else is skipped.
            if (listener instanceof EventListener) {
                ((EventListener) listener).onEvent(event);
            } else if (listener instanceof JobTask && event instanceof Labeled) {
                ((JobTask) listener).onEvent((Labeled) event);
            }
        }
    }
}
