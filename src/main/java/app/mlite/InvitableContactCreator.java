/*
 * Rebuilds InvitableContactImpl objects when a Parcel is read: createFromParcel builds one item,
 * and newArray sizes the typed array that holds them.
 */
package app.mlite;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ccu.data.InvitableContactImpl;

/**
 * Parcelable creator that rebuilds InvitableContactImpl objects from a Parcel.
 */
public final class InvitableContactCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new InvitableContactImpl(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        // The array starts out filled with nulls.
        return new InvitableContactImpl[size];
    }
}
