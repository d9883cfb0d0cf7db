package app.mlite;

/**
 * Modes of the capture button. Photo mode draws the base only, and a release takes a picture;
 * while recording a progress arc is drawn, and a release stops the recording.
 */
public final class CaptureModes {
    public static final int MODE_PHOTO = 0;
    public static final int MODE_VIDEO_RECORDING = 2;

    private CaptureModes() {
    }
}
