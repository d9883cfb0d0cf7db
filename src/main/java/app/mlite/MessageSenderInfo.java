/*
 * Holds the media of one message as it is given: the blob attachment vector, plus the image, video
 * and sticker tables, each with its offset.
 */
package app.mlite;

/** The media of a message: its blob attachments and its image, video and sticker tables. */
public final class MessageSenderInfo {
    public final FlatBufferVector blobAttachments;
    public final DeltaNotification imageTable;
    public final int imageOffset;
    public final DeltaNotification videoTable;
    public final int videoOffset;
    public final DeltaNotification stickerTable;
    public final int stickerOffset;

    public MessageSenderInfo(FlatBufferVector blobAttachments, DeltaNotification imageTable, int imageOffset,
            DeltaNotification videoTable, int videoOffset, DeltaNotification stickerTable, int stickerOffset) {
        this.blobAttachments = blobAttachments;
        this.imageTable = imageTable;
        this.imageOffset = imageOffset;
        this.videoTable = videoTable;
        this.videoOffset = videoOffset;
        this.stickerTable = stickerTable;
        this.stickerOffset = stickerOffset;
    }

    /**
     * An offset of 0 counts as no such table. So with no blobs and only stickerOffset 12, the
     * result is true; with no blobs and all offsets 0, it is false.
     */
    public boolean hasMedia() {
        return !blobAttachments.isEmpty() || imageOffset != 0 || videoOffset != 0 || stickerOffset != 0;
    }
}
