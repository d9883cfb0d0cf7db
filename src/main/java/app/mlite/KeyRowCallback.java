package app.mlite;

/** Loader callbacks that bind a loaded key row and refresh the view that shows it. */
public final class KeyRowCallback extends CursorLoaderCallbacks {
    public final KeyBinder binder;

    public KeyRowCallback(KeyBinder binder) {
        this.binder = binder;
    }
}
