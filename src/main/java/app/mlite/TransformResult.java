package app.mlite;

/** The file that a transform produced, with its picture size (0 x 0 when unknown or untouched). */
public final class TransformResult {
    public final String path;
    public final double width;
    public final double height;

    public TransformResult(String path, double width, double height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }
}
