package com.facebook.mig.lite.favicon.uri;

/**
 * Tint colours of a favicon loaded from a URI. FaviconUriColors maps them to ARGB values by
 * ordinal, so the order of the constants is part of their meaning.
 */
public enum MigFaviconUriColor {
    WHITE,
    PRIMARY_GLYPH,
    INVERSE_PRIMARY_GLYPH,
    SECONDARY_GLYPH,
    TERTIARY_GLYPH,
    DISABLED_GLYPH,
    HINT,
    DIVIDER,
    WASH,
    GREY,
    GREY_TRANSLUCENT,
    RED,
    GREEN,
    BLUE,
    PURPLE
}
