/*
 * Parcelable creator that rebuilds MediaFileMetadata from a Parcel through its Parcel constructor
 * and makes typed arrays of null slots for the parcel framework.
 */
package app.mlite;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralteria.mlite.util.media.MediaFileMetadata;

public final class MediaFileMetadataCreator implements Parcelable.Creator<MediaFileMetadata> {
    @Override // android.os.Parcelable.Creator
    public final MediaFileMetadata createFromParcel(Parcel parcel) {
        return new MediaFileMetadata(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final MediaFileMetadata[] newArray(int i) {
        return new MediaFileMetadata[i];
    }
}
