/*
 * Carries one message action entry (an action string, an icon and a label resource id) through a
 * Parcel. writeToParcel writes the action, then the icon's enum name, then the label id, and
 * CREATOR reads them back in that same order. A change to the written fields must change both
 * sides together, or reads will shift.
 */
package com.ralteria.mlite.threadview.plugins.interfaces.messageaction;

import android.os.Parcel;
import android.os.Parcelable;

import app.mlite.ActionIcon;

/**
 * One entry of a message's action sheet (copy, delete...): its icon, its label and the action it
 * names, handed to the action dialog in its arguments.
 */
public final class MessageActionItem implements Parcelable {
    public static final String ACTION_COPY = "copy";
    public static final String ACTION_DELETE = "delete";
    public static final String ACTION_FORWARD = "forward";

    public static final Creator<MessageActionItem> CREATOR = new Creator<MessageActionItem>() {
        @Override
        public MessageActionItem createFromParcel(Parcel in) {
            // Reads in writeToParcel's order; ActionIcon.valueOf throws if the stored name is no
            // longer a constant of the enum.
            return new MessageActionItem(in.readString(), ActionIcon.valueOf(in.readString()), in.readInt());
        }

        @Override
        public MessageActionItem[] newArray(int size) {
            return new MessageActionItem[size];
        }
    };

    public final String action;
    public final ActionIcon icon;
    public final int labelResId;

    public MessageActionItem(String action, ActionIcon icon, int labelResId) {
        this.action = action;
        this.icon = icon;
        this.labelResId = labelResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(action);
        // The icon travels by its enum name, so icon must be non-null here.
        out.writeString(icon.name());
        out.writeInt(labelResId);
    }
}
