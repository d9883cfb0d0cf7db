package app.mlite;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** One message item as the thread screen binds it (its row, grouping, status and theme). */
public final class MessageItemData {
    public final MessageItemRow row;
    public final ThreadDetailsRow threadModel;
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
}
