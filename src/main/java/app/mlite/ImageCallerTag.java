package app.mlite;

/**
 * Names the screen part that loads an image, for the image loader's logs.
 */
public final class ImageCallerTag {
    public final String name;

    private ImageCallerTag(String name) {
        this.name = name;
    }

    public static ImageCallerTag of(String name) {
        return new ImageCallerTag(name);
    }
}
