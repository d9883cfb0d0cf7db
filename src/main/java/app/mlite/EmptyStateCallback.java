package app.mlite;

/** Loader callbacks that set the visibility of the media picker's empty view from the row count. */
public final class EmptyStateCallback extends CursorLoaderCallbacks {
    public final MediaPickerComposerState host;

    public EmptyStateCallback(MediaPickerComposerState host) {
        this.host = host;
    }
}
