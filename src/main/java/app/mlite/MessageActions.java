package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The actions of the selected message: its item data, the content that admin messages are drawn
 * with, and the view refreshed when the message's file row changes. Nothing happens while disabled.
 */
public final class MessageActions {
    public final MessageItemData itemData;
    public final MessageContentSlot contentHolder;
    public final ViewUpdater view;
    public boolean disabled;
    /** The open thread, its last update time, and whether it is a local group still waiting for its server key. */
    public ThreadKey threadKey;
    public long timestamp;
    public boolean isPendingServerThread;
    public ComponentHolder<MarkReadComponent> markReadHolder;

    public MessageActions(MessageItemData itemData, MessageContentSlot contentHolder, ViewUpdater view) {
        this.itemData = itemData;
        this.contentHolder = contentHolder;
        this.view = view;
    }

    public void refresh() {
        if (!disabled) {
            view.refresh();
        }
    }
}
