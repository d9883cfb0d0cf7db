/*
 * Parcelable creator for the inline audio seek bar's saved state. Reading is delegated entirely to
 * the SavedState constructor that takes a Parcel.
 */
package app.mlite;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralteria.mlite.threadview.widget.InlineAudioSeekBar$SavedState;

public final class SeekBarStateCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new InlineAudioSeekBar$SavedState[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new InlineAudioSeekBar$SavedState(parcel);
    }
}
