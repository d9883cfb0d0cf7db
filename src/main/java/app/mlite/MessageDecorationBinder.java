package app.mlite;

import android.view.View;

/**
 * Base of the decoration bindings that show a part of one message (sender, time, status, seen
 * heads, read status, picture): the message and its list row are set, then render() shows them.
 */
public abstract class MessageDecorationBinder extends BindingRoot {
    /** The row of the message list that the message was bound from. */
    public UrlRow row;
    public MessageItemData message;

    protected MessageDecorationBinder(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setRow(UrlRow row) {
        this.row = row;
    }

    public void setMessage(MessageItemData message) {
        this.message = message;
    }

    /** Shows the message's part in the decoration's views. */
    public abstract void render();
}
