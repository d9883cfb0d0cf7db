package app.mlite;

/** The story item media codes of MIME types: 3 for a video, 2 for anything else (a photo). */
public final class MediaTypeCodes {
    public static final int PHOTO = 2;
    public static final int VIDEO = 3;

    private MediaTypeCodes() {
    }

    public static int toCode(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/") ? VIDEO : PHOTO;
    }
}
