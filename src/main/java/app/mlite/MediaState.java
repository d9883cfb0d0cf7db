package app.mlite;

/** The media viewer that a bottom sheet was opened over; the sheet hands it back on dismiss. */
public final class MediaState {
    public final MediaController controller;

    public MediaState(MediaController controller) {
        this.controller = controller;
    }
}
