/*
 * Rebuilds a Status from a field-tagged parcel. It reads the end position, then decodes the low 16
 * bits of each header as a field id until that end is reached. If an id repeats, the last value
 * read wins. Finally it checks the end position and builds the Status.
 */
package app.mlite;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readHeaderEnd(parcel);
        ConnectionResult connectionResult = null;
        PendingIntent pendingIntent = null;
        String str = null;
        // Fields that are absent from the parcel keep these defaults: zero codes and null
        // references.
        int versionCode = 0;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Ids 1 to 4 are the status code, the message string, the PendingIntent and the
            // ConnectionResult. Id 1000 is the version code, and any other id is skipped.
            switch (65535 & header) {
                case 1:
                    statusCode = ParcelFieldReader.readIntField(parcel, header);
                    break;
                case 2:
                    str = ParcelFieldReader.readStringField(parcel, header);
                    break;
                case 3:
                    pendingIntent = (PendingIntent) ParcelFieldReader.readParcelableField(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    connectionResult = (ConnectionResult) ParcelFieldReader.readParcelableField(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 1000:
                    versionCode = ParcelFieldReader.readIntField(parcel, header);
                    break;
                default:
                    ParcelFieldReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelFieldReader.checkEnd(parcel, end);
        // The constructor takes the version code first, although it is read from field 1000.
        return new Status(versionCode, statusCode, str, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
