package app.mlite;

/** A photo or video that the camera captured: its file and size. */
public final class CaptureResult {
    public final String filePath;
    public final int width;
    public final int height;

    public CaptureResult(String filePath, int width, int height) {
        this.filePath = filePath;
        this.width = width;
        this.height = height;
    }
}
