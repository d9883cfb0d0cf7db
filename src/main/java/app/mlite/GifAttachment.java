package app.mlite;

/** A GIF attachment's details: its id, the animation's URL and its still preview image. */
public final class GifAttachment {
    /** The still image: its URI and content type. */
    public static final class Image {
        public final String uri;
        public final String mimeType;

        public Image(String uri, String mimeType) {
            this.uri = uri;
            this.mimeType = mimeType;
        }
    }

    public final String attachmentId;
    public final String url;
    public final Image image;

    public GifAttachment(String attachmentId, String url, Image image) {
        this.attachmentId = attachmentId;
        this.url = url;
        this.image = image;
    }
}
