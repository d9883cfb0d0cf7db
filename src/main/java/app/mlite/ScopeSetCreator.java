/*
 * Rebuilds a zaw from a Parcel by reading tagged fields until the end offset from
 * ParcelReader.readHeader. Ids 1 to 3 are ints and id 4 is a Scope array read with Scope.CREATOR.
 * Other ids are skipped with skipUnknown. Absent ints stay 0 and an absent array stays null.
 */
package app.mlite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zaw;

public final class ScopeSetCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        Scope[] scopeArr = null;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            int i4 = readInt & 65535;
            if (i4 == 1) {
                i = ParcelReader.readInt(parcel, readInt);
            } else if (i4 == 2) {
                i2 = ParcelReader.readInt(parcel, readInt);
            } else if (i4 == 3) {
                i3 = ParcelReader.readInt(parcel, readInt);
            } else if (i4 != 4) {
                ParcelReader.skipUnknown(parcel, readInt);
            } else {
                scopeArr = (Scope[]) ParcelReader.readTypedArray(parcel, readInt, Scope.CREATOR);
            }
        }
        ParcelReader.finish(parcel, end);
        // The three ints come in id order, followed by the scope array.
        return new zaw(i, i2, i3, scopeArr);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zaw[i];
    }
}
