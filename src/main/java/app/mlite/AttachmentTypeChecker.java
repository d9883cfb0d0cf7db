package app.mlite;

/** Tells the kinds of shared content apart by their MIME type. */
public final class AttachmentTypeChecker {
    private AttachmentTypeChecker() {
    }

    /** The MIME type of a file extension (e.g. "jpg" gives "image/jpeg"), or null when unknown. */
    public static String getMimeType(String extension) {
        if (extension == null || extension.isEmpty()) {
            return null;
        }
        return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(java.util.Locale.US));
    }

    /** Whether the MIME type is an image type (image/...); null is none. */
    public static boolean isImageType(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }

    /** Whether the MIME type is a video type (video/...); null is none. */
    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
