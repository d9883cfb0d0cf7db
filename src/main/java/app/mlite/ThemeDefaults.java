/*
 * Maps each ThemeKey role to a colour of the given MigColorScheme. The pressed colour scales each
 * RGB channel by 0.9 and keeps alpha.
 */
package app.mlite;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

/** Resolves the ThemeKey roles against a colour scheme. */
public final class ThemeDefaults implements ColorResolver2 {
    public static final ThemeDefaults DEFAULT = new ThemeDefaults();

    @Override
    public int getColor(MigColorScheme migColorScheme, Object role) {
        // The role must be a ThemeKey, or the cast throws ClassCastException.
        switch ((ThemeKey) role) {
            case REACTION_BUTTON_BACKGROUND:
                return migColorScheme.getBackgroundColor();
            default:
                throw new IllegalArgumentException("Unknown theme key: " + role);
        }
    }

    /** The colour darkened by 10%. */
    @Override
    public int getPressedColor(MigColorScheme migColorScheme, Object role) {
        int color = getColor(migColorScheme, role);
        // Worked example: white 0xFFFFFFFF gives 255 × 0.9 = 229.5 per channel, which rounds to
        // 230 (0xE6), so the result is 0xFFE6E6E6 with alpha kept by the mask.
        int r = Math.round(((color >> 16) & 0xFF) * 0.9f);
        int g = Math.round(((color >> 8) & 0xFF) * 0.9f);
        int b = Math.round((color & 0xFF) * 0.9f);
        return (color & 0xFF000000) | (r << 16) | (g << 8) | b;
    }
}
