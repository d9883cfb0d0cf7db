/*
 * Rebuilds a zzc from a Parcel by reading tagged fields until the end offset from
 * ParcelReader.readHeader, picking each field by the low 16 bits of its header. Id 1 is a Bundle,
 * 2 a Feature array, 3 an int and 4 a nested ConnectionTelemetryConfiguration read through that
 * type's CREATOR. Other ids go to skipUnknown. Missing fields stay null or 0, and a repeated id
 * keeps the last value.
 */
package app.mlite;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.zzc;

public final class FeatureBundleCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        Bundle bundle = null;
        Feature[] featureArr = null;
        ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            int i2 = readInt & 65535;
            if (i2 == 1) {
                bundle = ParcelReader.readBundle(parcel, readInt);
            } else if (i2 == 2) {
                featureArr = (Feature[]) ParcelReader.readTypedArray(parcel, readInt, Feature.CREATOR);
            } else if (i2 == 3) {
                i = ParcelReader.readInt(parcel, readInt);
            } else if (i2 != 4) {
                ParcelReader.skipUnknown(parcel, readInt);
            } else {
                connectionTelemetryConfiguration = (ConnectionTelemetryConfiguration) ParcelReader.readParcelable(parcel, readInt, ConnectionTelemetryConfiguration.CREATOR);
            }
        }
        ParcelReader.finish(parcel, end);
        // The arguments follow field order 1 to 4.
        return new zzc(bundle, featureArr, i, connectionTelemetryConfiguration);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzc[i];
    }
}
