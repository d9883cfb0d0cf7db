package app.mlite;

/** Loader callbacks that tell the thread's composer types that the message list was updated. */
public final class ComposerTypeCallback extends CursorLoaderCallbacks {
    public final ComposerTypeHost host;

    public ComposerTypeCallback(ComposerTypeHost host) {
        this.host = host;
    }
}
