/*
 * Parcelable creator that rebuilds FragmentTabHost$SavedState objects from a Parcel and allocates
 * typed arrays of them.
 */
package app.mlite;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentTabHost$SavedState;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return new FragmentTabHost$SavedState(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        // Returns an array of i slots, each null until filled.
        return new FragmentTabHost$SavedState[i];
    }
}
