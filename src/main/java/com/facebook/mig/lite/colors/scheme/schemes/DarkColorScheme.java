/*
 * A fixed dark palette that exists as one shared object. The private constructor makes INSTANCE
 * the only instance, and each getter returns a constant colour. Parcelling writes nothing, so
 * restoring depends on the creator.
 */
package com.facebook.mig.lite.colors.scheme.schemes;

import android.os.Parcel;
import android.os.Parcelable;

import app.mlite.DarkColorSchemeCreator;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

/** The dark theme: light text on black. */
public final class DarkColorScheme implements MigColorScheme {
    public static final DarkColorScheme INSTANCE = new DarkColorScheme();
    public static final Parcelable.Creator CREATOR = new DarkColorSchemeCreator();

    /**
     * Being private, this constructor leaves INSTANCE as the only object, so schemes can be
     * compared by identity.
     */
    private DarkColorScheme() {
    }

    @Override
    public int getBackgroundColor() {
        return 0xFF000000;
    }

    @Override
    public int getSurfaceColor() {
        return 0xFF242526;
    }

    @Override
    public int getPrimaryTextColor() {
        return 0xFFE4E6EB;
    }

    @Override
    public int getHintTextColor() {
        // This is the only colour here whose alpha byte is below 0xFF, so hint text is drawn
        // translucent over its background.
        return 0x66FFFFFF;
    }

    @Override
    public int getSystemUiColor() {
        return 0xFF000000;
    }

    @Override
    public int getAccentColor() {
        return 0xFF2D88FF;
    }

    @Override
    public int getLinkColor() {
        return 0xFF4FA3FF;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The scheme has no state: the creator answers the shared instance.
    }
}
