package app.mlite;

/** The attachment types of a message row. */
public final class AttachmentTypes {
    /** A document sent as it is (not a photo, video or voice clip). */
    public static final int FILE = 4;

    private AttachmentTypes() {
    }

    public static boolean isFile(int attachmentType) {
        return attachmentType == FILE;
    }
}
