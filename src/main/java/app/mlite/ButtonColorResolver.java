/*
 * Maps ButtonStyle roles to ARGB colours from a MigColorScheme; pressed colours scale the base
 * colour's RGB channels and leave alpha alone. A role that is not a ButtonStyle fails with
 * ClassCastException, and an unmatched constant fails with IllegalArgumentException.
 */
package app.mlite;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

/** Resolves button colours: the accent, purple, and the scheme's surface as banner background. */
public final class ButtonColorResolver implements ColorResolver2 {

    @Override
    public int getColor(MigColorScheme migColorScheme, Object role) {
        switch ((ButtonStyle) role) {
            case DEFAULT:
                return migColorScheme.getAccentColor();
            case PURPLE:
                return 0xFF8A54FF;
            case BACKGROUND:
                return migColorScheme.getSurfaceColor();
            case BACKGROUND_PRESSED:
                return getPressedColor(migColorScheme, ButtonStyle.BACKGROUND);
            default:
                throw new IllegalArgumentException("Unknown button style: " + role);
        }
    }

    /** The colour darkened by 10%. */
    @Override
    public int getPressedColor(MigColorScheme migColorScheme, Object role) {
        // Mapping BACKGROUND_PRESSED back to BACKGROUND keeps it darkened once, not twice.
        int color = getColor(migColorScheme, role == ButtonStyle.BACKGROUND_PRESSED ? ButtonStyle.BACKGROUND : role);
        // For example, 0xFF8A54FF becomes R 138→124, G 84→76, B 255→230, giving 0xFF7C4CE6.
        int r = Math.round(((color >> 16) & 0xFF) * 0.9f);
        int g = Math.round(((color >> 8) & 0xFF) * 0.9f);
        int b = Math.round((color & 0xFF) * 0.9f);
        return (color & 0xFF000000) | (r << 16) | (g << 8) | b;
    }
}
