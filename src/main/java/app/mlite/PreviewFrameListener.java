package app.mlite;

/** Gets each frame of the camera preview. */
public interface PreviewFrameListener {
    void onPreviewFrame(PreviewFrame previewFrame);
}
