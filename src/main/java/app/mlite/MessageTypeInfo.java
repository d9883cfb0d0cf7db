package app.mlite;

/** What a message's media is (photo or video) and how large its preview is drawn. */
public final class MessageTypeInfo extends MessageItemPart {
    /** The part whose capabilities decide how the attachment is offered. */
    public final MessageItemPart parent;
    private final int width;
    private final int height;
    private final String imageUrl;
    private final boolean video;
    private final Object attachment;

    public MessageTypeInfo(MessageItemData owner, MessageItemPart parent, int width, int height, String imageUrl,
            boolean video, Object attachment) {
        super(owner);
        this.parent = parent;
        this.width = width;
        this.height = height;
        this.imageUrl = imageUrl;
        this.video = video;
        this.attachment = attachment;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isVideo() {
        return video;
    }

    /** The attachment behind the media, or null when the message has none. */
    public Object getAttachment() {
        return attachment;
    }
}
