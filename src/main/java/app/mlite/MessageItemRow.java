package app.mlite;

/** The stored message row behind a message item, as the media preview reads it. */
public interface MessageItemRow {
    int getAttachmentType();

    String getCaption();

    boolean showsCaption();

    boolean isDownloaded();

    long getFileSize();
}
