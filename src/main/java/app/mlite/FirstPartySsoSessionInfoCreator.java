/*
 * Parcelable creator that rebuilds FirstPartySsoSessionInfo through its Parcel constructor and
 * allocates typed arrays of the requested size, with every element null.
 */
package app.mlite;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fblibraries.fblogin.FirstPartySsoSessionInfo;

public final class FirstPartySsoSessionInfoCreator implements Parcelable.Creator<FirstPartySsoSessionInfo> {
    @Override
    public final FirstPartySsoSessionInfo createFromParcel(Parcel parcel) {
        return new FirstPartySsoSessionInfo(parcel);
    }

    @Override
    public final FirstPartySsoSessionInfo[] newArray(int size) {
        return new FirstPartySsoSessionInfo[size];
    }
}
