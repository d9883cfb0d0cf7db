package app.mlite;

/**
 * Tells the listeners registered in its state (a ListenerSet of ComposerListener) of the owner's
 * lifecycle: "create", "start" and "stop".
 */
public final class LifecycleNotifier {
    public final Object owner;
    public final NotifierState state = new NotifierState();

    /** The owner is the activity or fragment whose lifecycle is told. */
    public LifecycleNotifier(Object owner) {
        this.owner = owner;
    }

    public void dispatchCreate() {
        dispatch("create");
    }

    public void dispatchStart() {
        dispatch("start");
    }

    public void dispatchStop() {
        dispatch("stop");
    }

    private void dispatch(String event) {
        ListenerSet listeners = state.listeners;
        if (listeners == null) {
            return;
        }
        for (Object listener : listeners.listeners) {
            ((ComposerListener) listener).onComposerEvent(event);
        }
    }
}
