package app.mlite;

/** The sizes chosen for the camera: preview, photo and video; null where none was chosen. */
public final class SizeSelection {
    public final CameraSize previewSize;
    public final CameraSize photoSize;
    public final CameraSize videoSize;

    public SizeSelection(CameraSize previewSize, CameraSize photoSize, CameraSize videoSize) {
        this.previewSize = previewSize;
        this.photoSize = photoSize;
        this.videoSize = videoSize;
    }
}
