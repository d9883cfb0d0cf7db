/*
 * Rebuilds a zau from a Parcel by reading tagged fields until the end offset from
 * ParcelReader.readHeader. Id 1 is an int, 2 a binder, 3 a ConnectionResult, and 4 and 5 are
 * booleans. Other ids are passed to skipUnknown. Missing fields stay 0, null or false, and
 * duplicates overwrite.
 */
package app.mlite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zau;

public final class ResolveAccountResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        IBinder iBinder = null;
        ConnectionResult connectionResult = null;
        int i = 0;
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            int i2 = readInt & 65535;
            if (i2 == 1) {
                i = ParcelReader.readInt(parcel, readInt);
            } else if (i2 == 2) {
                // When the size is zero the binder is null and nothing is read. Otherwise the
                // position is forced to the field start plus size after reading, so a binder entry
                // of any length leaves the next header aligned.
                int size = ParcelReader.readSize(parcel, readInt);
                int dataPosition = parcel.dataPosition();
                if (size != 0) {
                    iBinder = parcel.readStrongBinder();
                    parcel.setDataPosition(dataPosition + size);
                } else {
                    iBinder = null;
                }
            } else if (i2 == 3) {
                connectionResult = (ConnectionResult) ParcelReader.readParcelable(parcel, readInt, ConnectionResult.CREATOR);
            } else if (i2 == 4) {
                z = ParcelReader.readBoolean(parcel, readInt);
            } else if (i2 != 5) {
                ParcelReader.skipUnknown(parcel, readInt);
            } else {
                z2 = ParcelReader.readBoolean(parcel, readInt);
            }
        }
        ParcelReader.finish(parcel, end);
        // The arguments follow field order 1 to 5.
        return new zau(i, iBinder, connectionResult, z, z2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zau[i];
    }
}
