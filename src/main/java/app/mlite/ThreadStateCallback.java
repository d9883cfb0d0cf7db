package app.mlite;

/** Loader callbacks that collect the one-to-one thread keys of the loaded threads. */
public final class ThreadStateCallback extends CursorLoaderCallbacks {
    public final ThreadIndexState state;

    public ThreadStateCallback(ThreadIndexState state) {
        this.state = state;
    }
}
