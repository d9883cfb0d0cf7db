package app.mlite;

/** Sizes of image loads. */
public final class ImageDimensions {
    private ImageDimensions() {
    }

    /** A size that is not a positive pixel count (unknown, wrap content) becomes 0: no limit. */
    public static int normalize(int size) {
        return size > 0 ? size : 0;
    }
}
