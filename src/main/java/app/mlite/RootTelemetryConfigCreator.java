/*
 * Rebuilds a RootTelemetryConfiguration from a Parcel by reading tagged fields until the end
 * offset from ParcelReader.readHeader. Ids 1, 4 and 5 are ints, ids 2 and 3 are booleans, and
 * anything else goes to skipUnknown. Missing fields default to 0 or false, and a repeated id keeps
 * its last value.
 */
package app.mlite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class RootTelemetryConfigCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        boolean z = false;
        boolean z2 = false;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            int i4 = readInt & 65535;
            if (i4 == 1) {
                i = ParcelReader.readInt(parcel, readInt);
            } else if (i4 == 2) {
                z = ParcelReader.readBoolean(parcel, readInt);
            } else if (i4 == 3) {
                z2 = ParcelReader.readBoolean(parcel, readInt);
            } else if (i4 == 4) {
                i2 = ParcelReader.readInt(parcel, readInt);
            } else if (i4 != 5) {
                ParcelReader.skipUnknown(parcel, readInt);
            } else {
                i3 = ParcelReader.readInt(parcel, readInt);
            }
        }
        ParcelReader.finish(parcel, end);
        // The constructor takes the fields in id order: i is field 1, z and z2 are fields 2 and 3,
        // and i2 and i3 are fields 4 and 5.
        return new RootTelemetryConfiguration(i, z, z2, i2, i3);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new RootTelemetryConfiguration[i];
    }
}
