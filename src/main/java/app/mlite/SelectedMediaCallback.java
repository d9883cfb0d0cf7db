package app.mlite;

/** Loader callbacks that count the selected media and build their summary. */
public final class SelectedMediaCallback extends CursorLoaderCallbacks {
    public final MediaSelectionState state;

    public SelectedMediaCallback(MediaSelectionState state) {
        this.state = state;
    }
}
