package com.facebook.mig.lite.colors.interfaces;

import android.os.Parcelable;

import app.mlite.ColorResolver2;

/**
 * The base colours of a theme (light or dark). Colours of a particular role are resolved through
 * a {@link ColorResolver2} against these base colours.
 */
public interface MigColorScheme extends Parcelable {

    int getBackgroundColor();

    /** Background of raised or inset parts: inputs, cards, trays. */
    int getSurfaceColor();

    int getPrimaryTextColor();

    int getHintTextColor();

    /** Colour of the status and navigation bars. */
    int getSystemUiColor();

    int getAccentColor();

    int getLinkColor();

    /** Returns the colour of the role, as resolved by the resolver against this scheme. */
    default int getColor(Object role, ColorResolver2 resolver) {
        return resolver.getColor(this, role);
    }

    default int resolveColor(Object role, ColorResolver2 resolver) {
        return resolver.getColor(this, role);
    }

    /** Same as {@link #getColor(Object, ColorResolver2)}. */
    default int AJy(Object role, ColorResolver2 resolver) {
        return getColor(role, resolver);
    }

    /** The surface colour ({@link #getSurfaceColor()}). */
    default int A9D() {
        return getSurfaceColor();
    }

    /** The accent colour ({@link #getAccentColor()}). */
    default int A49() {
        return getAccentColor();
    }
}
