package app.mlite;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** One message item as the thread screen binds it (its row, grouping, status and theme). */
public final class MessageItemData {
    /** The message and its thread, set again each time the item is bound to a row. */
    public MessageItemRow row;
    public ThreadDetailsRow threadModel;
    public final Resources resources;
    public MessageFlags flags;
    public MessageGrouping grouping;
    public MessageMargins margins;
    public MessageMedia media;
    public MessageTypeInfo typeInfo;
    public MessageCapabilities capabilities;
    public Drawable bubbleDrawable;
    /** The message's file row, and who is told when it changes. */
    public final FileRowHolder rowHolder = new FileRowHolder();
    public FileRowListener listener;
    /** The thread's last update time, its colours, and who is told the time when the thread loads. */
    public long timestamp;
    public int themeColor;
    public int[] themeColors;
    public MessageItemOwner owner;
    public final MessageBubbleRenderer renderer = new MessageBubbleRenderer();
    /**
     * Bits that show a decoration by themselves, set by whoever builds the item: 1 the sender's
     * picture (in a group thread), 2 the time.
     */
    public int decorationFlags;
    /** True when the sender's picture is left out even where it would show. */
    public boolean hideProfileImage;
    public final MessageStatusHolder statusHolder = new MessageStatusHolder(this);
    /** Who has read up to this message. */
    public final MessageSeenHeads seenHeadsHolder = new MessageSeenHeads();

    public MessageItemData(MessageItemRow row, ThreadDetailsRow threadModel, Resources resources) {
        this.row = row;
        this.threadModel = threadModel;
        this.resources = resources;
    }

    public MessageItemRow getRow() {
        return row;
    }

    /** The message itself, as its text and attachment are read. */
    public MessageItemRow getMessage() {
        return row;
    }

    /** The thread that the message is in (its capability bits). */
    public ThreadDetailsRow getThreadModel() {
        return threadModel;
    }

    public Drawable getBubbleDrawable() {
        return bubbleDrawable;
    }

    public boolean isGroupedWithNext() {
        return grouping.groupedWithNext;
    }

    public static boolean isGroupedWithPrevious(MessageItemData item) {
        return item.grouping.groupedWithPrevious;
    }

    public boolean hasReactions() {
        return row.getReactions() != null;
    }

    /** The sender's name shows above the first of a run of incoming messages in a group thread. */
    public boolean shouldShowSenderName() {
        return threadModel.isGroup() && (flags == null || flags.isIncoming()) && !isGroupedWithPrevious(this)
                && row.getSenderName() != null;
    }
}
