package app.mlite;

/** What a finished camera recording is: its size, file, frame rate and camera facing (0 back, 1 front). */
public final class CameraInfo {
    public final int width;
    public final int height;
    public final String filePath;
    public final int frameRate;
    public final int facing;

    public CameraInfo(int width, int height, String filePath, int frameRate, int facing) {
        this.width = width;
        this.height = height;
        this.filePath = filePath;
        this.frameRate = frameRate;
        this.facing = facing;
    }
}
