package com.ralteria.mlite.groups.creation.view;

import android.os.Parcel;
import android.os.Parcelable;

import app.mlite.SelectedContactCreator;

/**
 * A person picked for a new group: their user id, display name and the position they were picked
 * at.
 */
public final class SelectedContact implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SelectedContactCreator();

    public final String id;
    public final String name;
    public final int index;

    public SelectedContact(String id, String name, int index) {
        this.id = id;
        this.name = name;
        this.index = index;
    }

    public SelectedContact(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.index = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(index);
    }
}
