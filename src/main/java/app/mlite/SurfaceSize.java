package app.mlite;

/** Width and height of a laid-out surface, in pixels. */
public final class SurfaceSize {
    public final int width;
    public final int height;

    public SurfaceSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
