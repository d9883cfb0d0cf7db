package app.mlite;

import android.graphics.drawable.Drawable;

/** One entry of the message action sheet: its icon and its label. */
public final class MessageActionItemModel {
    public final Drawable icon;
    public final String label;

    public MessageActionItemModel(Drawable icon, String label) {
        this.icon = icon;
        this.label = label;
    }
}
