/*
 * Parcelable creator that reads nothing from the parcel and always returns the shared
 * LightColorScheme instance, so unparcelling yields that single object.
 */
package app.mlite;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.mig.lite.colors.scheme.schemes.LightColorScheme;

public final class LightColorSchemeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return LightColorScheme.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new LightColorScheme[i];
    }
}
