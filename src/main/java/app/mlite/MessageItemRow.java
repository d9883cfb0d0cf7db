package app.mlite;

/** The stored message row behind a message item, as the media preview reads it. */
public interface MessageItemRow {
    int getAttachmentType();

    String getCaption();

    boolean showsCaption();

    boolean isDownloaded();

    long getFileSize();

    /** The message's text, null without text. */
    String getText();

    /** The message's attachment, null without one. */
    Object getAttachment();
}
