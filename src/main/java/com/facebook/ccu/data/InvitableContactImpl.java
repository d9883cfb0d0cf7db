/*
 * Holds three strings for a contact that can be invited and carries them through an Android
 * Parcel. CREATOR is the static field the platform looks up to rebuild instances from a Parcel.
 */
package com.facebook.ccu.data;

import app.mlite.InvitableContactCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class InvitableContactImpl implements Parcelable {

    public final String contactId;
    public final String contactLabel;
    public final String contactDetail;

    public static final Parcelable.Creator CREATOR = new InvitableContactCreator();

    /**
     * Reads the fields in the same order writeToParcel writes them (id, then label, then detail).
     * Changing one order without the other would swap the values when the Parcel is read back.
     */
    public InvitableContactImpl(Parcel parcel) {
        this.contactId = parcel.readString();
        this.contactLabel = parcel.readString();
        this.contactDetail = parcel.readString();
    }
    public InvitableContactImpl(String str, String str2, String str3) {
        this.contactId = str;
        this.contactLabel = str2;
        this.contactDetail = str3;
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.contactId);
        parcel.writeString(this.contactLabel);
        parcel.writeString(this.contactDetail);
    }
}
