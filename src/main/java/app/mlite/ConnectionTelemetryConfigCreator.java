/*
 * Rebuilds a ConnectionTelemetryConfiguration from a Parcel by reading tagged fields until the end
 * offset returned by ParcelReader.readHeader. The low 16 bits of each field header pick the field.
 * Ids 1 to 5 fill the root configuration, two booleans, an int array and an int, and any other id
 * goes to skipUnknown. Fields that are absent keep null, false or 0, and a repeated id overwrites
 * the earlier value.
 */
package app.mlite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class ConnectionTelemetryConfigCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int[] iArr = null;
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        int i = 0;
        boolean z = false;
        boolean z2 = false;
        // The loop ends only because every branch moves dataPosition forward past its field.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            int i2 = readInt & 65535;
            if (i2 == 1) {
                rootTelemetryConfiguration = (RootTelemetryConfiguration) ParcelReader.readParcelable(parcel, readInt, RootTelemetryConfiguration.CREATOR);
            } else if (i2 == 2) {
                z = ParcelReader.readBoolean(parcel, readInt);
            } else if (i2 == 3) {
                z2 = ParcelReader.readBoolean(parcel, readInt);
            } else if (i2 == 4) {
                // The array is read only when the size is non-zero, and the position is then set
                // to the field start plus size; for example, size 16 read at position 200 resumes
                // at 216, whatever createIntArray consumed.
                int size = ParcelReader.readSize(parcel, readInt);
                int dataPosition = parcel.dataPosition();
                if (size != 0) {
                    iArr = parcel.createIntArray();
                    parcel.setDataPosition(dataPosition + size);
                } else {
                    iArr = null;
                }
            } else if (i2 != 5) {
                ParcelReader.skipUnknown(parcel, readInt);
            } else {
                i = ParcelReader.readInt(parcel, readInt);
            }
        }
        ParcelReader.finish(parcel, end);
        // The array from field 4 is the fourth argument and the int from field 5 is last.
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, z, z2, iArr, i);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ConnectionTelemetryConfiguration[i];
    }
}
