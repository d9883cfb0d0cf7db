package app.mlite;

/** Takes the loader's results to the picker that shows them. */
public final class MediaPickerLoadListener {
    public final MediaPickerComposerState composer;

    public MediaPickerLoadListener(MediaPickerComposerState composer) {
        this.composer = composer;
    }
}
