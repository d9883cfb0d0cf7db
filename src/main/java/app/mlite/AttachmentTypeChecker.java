package app.mlite;

/** Tells the kinds of shared content apart by their MIME type. */
public final class AttachmentTypeChecker {
    private AttachmentTypeChecker() {
    }

    /** Whether the MIME type is an image type (image/...); null is none. */
    public static boolean isImageType(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
