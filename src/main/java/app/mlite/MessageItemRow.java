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

    /** The sender's name, null when unknown. */
    String getSenderName();

    /** The URL of the sender's picture, null without one. */
    String getSenderPictureUrl();

    /** When the message was sent, in ms. */
    long getTimestamp();

    /** The message's send state (4: the send failed). */
    int getSendState();

    /** The message's reactions summary ("emoji,count,..."), null without reactions. */
    String getReactions();
}
