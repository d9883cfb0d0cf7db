/*
 * Classifies MIME type strings with null-tolerant, case-sensitive prefix and exact-match checks.
 * The paired names, such as isImage and isImageFile, always give the same answer because one
 * delegates to the other.
 */
package app.mlite;

/** Tells media kinds apart by MIME type, e.g. "image/jpeg" or "video/mp4". */
public final class MediaTypeUtil {
    private MediaTypeUtil() {
    }

    public static boolean isBlank(String mimeType) {
        // Null, empty and whitespace-only strings such as "  " count as blank.
        return mimeType == null || mimeType.trim().isEmpty();
    }

    public static boolean isImage(String mimeType) {
        // The match is case-sensitive, so "IMAGE/PNG" is not an image, and null gives false, as in
        // the other checks.
        return mimeType != null && mimeType.startsWith("image/");
    }

    public static boolean isImageFile(String mimeType) {
        return isImage(mimeType);
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public static boolean isVideoMimeType(String mimeType) {
        return isVideo(mimeType);
    }

    public static boolean isAudioType(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }

    public static boolean isAudioMimeType(String mimeType) {
        return isAudioType(mimeType);
    }

    /** Documents: PDF, text, office and archive files, sent as files rather than media. */
    public static boolean isDocumentFile(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        // Prefixes cover whole families: "application/vnd.ms-excel" matches, while
        // "application/json" matches nothing and gives false.
        return mimeType.startsWith("text/")
                || mimeType.equals("application/pdf")
                || mimeType.equals("application/rtf")
                || mimeType.equals("application/zip")
                || mimeType.equals("application/msword")
                || mimeType.startsWith("application/vnd.ms-")
                || mimeType.startsWith("application/vnd.openxmlformats-officedocument.")
                || mimeType.startsWith("application/vnd.oasis.opendocument.");
    }
}
