/*
 * Parcelable creator that reads nothing from the parcel and always returns the shared
 * DarkColorScheme instance, so unparcelling yields that single object.
 */
package app.mlite;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.mig.lite.colors.scheme.schemes.DarkColorScheme;

public final class DarkColorSchemeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return DarkColorScheme.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new DarkColorScheme[i];
    }
}
