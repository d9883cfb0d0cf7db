/*
 * Rebuilds a Scope from a parcel written in field-tagged form. It reads the end position, then
 * loops over field headers until that position is reached. Any field that is absent leaves the
 * version at 0 and the string at null.
 */
package app.mlite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readHeaderEnd(parcel);
        int versionCode = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header are the field id. Id 1 is the version code and id 2
            // is the string; unknown ids are skipped, so extra fields do not stop the read.
            switch (65535 & header) {
                case 1:
                    versionCode = ParcelFieldReader.readIntField(parcel, header);
                    break;
                case 2:
                    str = ParcelFieldReader.readStringField(parcel, header);
                    break;
                default:
                    ParcelFieldReader.skipField(parcel, header);
                    break;
            }
        }
        // Validates the final read position against the end taken from the header.
        ParcelFieldReader.checkEnd(parcel, end);
        return new Scope(versionCode, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
