/*
 * Parcelable creator that rebuilds SelectedContact objects from a parcel. newArray returns a typed
 * SelectedContact array of the requested size.
 */
package app.mlite;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralteria.mlite.groups.creation.view.SelectedContact;

public final class SelectedContactCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new SelectedContact(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SelectedContact[size];
    }
}
