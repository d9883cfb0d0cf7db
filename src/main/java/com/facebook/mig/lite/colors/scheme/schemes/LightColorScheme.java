/*
 * A fixed light palette that exists as one shared object. The private constructor makes INSTANCE
 * the only instance, and each getter returns a constant colour. Parcelling writes nothing, so
 * restoring depends on the creator.
 */
package com.facebook.mig.lite.colors.scheme.schemes;

import android.os.Parcel;
import android.os.Parcelable;

import app.mlite.LightColorSchemeCreator;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

/** The light theme: dark text on white. */
public final class LightColorScheme implements MigColorScheme {
    public static final LightColorScheme INSTANCE = new LightColorScheme();
    public static final Parcelable.Creator CREATOR = new LightColorSchemeCreator();

    /**
     * Being private, this constructor leaves INSTANCE as the only object, so schemes can be
     * compared by identity.
     */
    private LightColorScheme() {
    }

    @Override
    public int getBackgroundColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getSurfaceColor() {
        return 0xFFF1F2F6;
    }

    @Override
    public int getPrimaryTextColor() {
        return 0xFF050505;
    }

    @Override
    public int getHintTextColor() {
        // This is the only colour here whose alpha byte is below 0xFF, so hint text is drawn
        // translucent over its background.
        return 0x66000000;
    }

    @Override
    public int getSystemUiColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getAccentColor() {
        return 0xFF0084FF;
    }

    @Override
    public int getLinkColor() {
        return 0xFF0068CA;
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
