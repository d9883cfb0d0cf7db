package app.mlite;

/** Loader callbacks that sum the accounts' unseen counts (column 1) into the counter. */
public final class UnseenCountCallback extends CursorLoaderCallbacks {
    public final UnseenCounter unseenCounter;

    public UnseenCountCallback(UnseenCounter unseenCounter) {
        this.unseenCounter = unseenCounter;
    }
}
