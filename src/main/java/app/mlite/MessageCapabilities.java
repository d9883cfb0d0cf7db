package app.mlite;

/** What a message's media offers: its info line (size or "unavailable") next to the media. */
public final class MessageCapabilities extends MessageItemPart {
    public final MessageMedia media;
    public final MessageTypeInfo typeInfo;
    private final boolean unavailable;
    private final boolean showInfo;

    public MessageCapabilities(MessageItemData owner, MessageMedia media, MessageTypeInfo typeInfo,
            boolean unavailable, boolean showInfo) {
        super(owner);
        this.media = media;
        this.typeInfo = typeInfo;
        this.unavailable = unavailable;
        this.showInfo = showInfo;
    }

    /** True when the media can no longer be fetched (deleted or expired on the server). */
    public static boolean isUnavailable(MessageCapabilities capabilities) {
        return capabilities.unavailable;
    }

    /** True when the info line (file size or the unavailable notice) is shown. */
    public boolean shouldShowInfo() {
        return showInfo || unavailable;
    }

    /** True in a group thread. */
    public boolean isGroup() {
        return owner.getThreadModel().isGroup();
    }

    /** True for a message that the user sent (a message without flags counts as incoming). */
    public boolean isOutgoing() {
        return owner.flags != null && owner.flags.isOutgoing();
    }
}
