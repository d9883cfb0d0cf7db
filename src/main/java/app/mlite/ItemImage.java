package app.mlite;

/** The image of a list item: what it shows (2 a person's picture) and the picture's URL. */
public final class ItemImage {
    public final int type;
    public final String url;

    public ItemImage(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public static ItemImage create(int type, String url) {
        return new ItemImage(type, url);
    }
}
