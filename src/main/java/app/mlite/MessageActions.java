package app.mlite;

/**
 * The actions of the selected message: its item data, the content that admin messages are drawn
 * with, and the view refreshed when the message's file row changes. Nothing happens while disabled.
 */
public final class MessageActions {
    public final MessageItemData itemData;
    public final MessageContentSlot contentHolder;
    public final ViewUpdater view;
    public boolean disabled;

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
