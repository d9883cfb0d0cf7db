/*
 * Color resolver for SystemUiColor that derives both of its colors from the scheme's system UI
 * color. Ordinal 0 returns that color unchanged in both states, while ordinal 1 lightens it for
 * the normal state and darkens it when pressed. Any other ordinal throws IllegalArgumentException.
 */
package app.mlite;

import android.graphics.Color;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

public final class SystemUiColors implements ColorResolver2 {
    public static final SystemUiColors instance = new SystemUiColors();

    @Override
    public int getColor(MigColorScheme migColorScheme, Object obj) {
        SystemUiColor systemUiColor = (SystemUiColor) obj;
        switch (systemUiColor.ordinal()) {
            case 0:
                return migColorScheme.getSystemUiColor();
            case 1:
                // Blend the base color 8% toward white.
                int baseColor = migColorScheme.getSystemUiColor();
                int red = Color.red(baseColor);
                int green = Color.green(baseColor);
                int blue = Color.blue(baseColor);
                // f is 0.08, and each channel moves that fraction of its distance to 255. For
                // example, a red of 100 becomes round(155 * 0.08 + 100) = round(112.4) = 112.
                // Color.rgb makes the result fully opaque, whatever the base alpha was.
                float f = 1.0f - 0.92f;
                return Color.rgb(Math.round(((255 - red) * f) + red), Math.round(((255 - green) * f) + green), Math.round(((255 - blue) * f) + blue));
            default:
                throw new IllegalArgumentException(StringUtils.concat("Unknown system UI color: ", systemUiColor.toString()));
        }
    }

    @Override
    public int getPressedColor(MigColorScheme migColorScheme, Object obj) {
        SystemUiColor systemUiColor = (SystemUiColor) obj;
        switch (systemUiColor.ordinal()) {
            case 0:
                return migColorScheme.getSystemUiColor();
            case 1:
                // Darken the base color by 5%.
                int baseColor = migColorScheme.getSystemUiColor();
                // Each channel is scaled by 0.95 and rounded, so 200 becomes 190 and 15 becomes
                // round(14.25) = 14. Color.rgb again gives an opaque result.
                return Color.rgb(Math.round(Color.red(baseColor) * 0.95f), Math.round(Color.green(baseColor) * 0.95f), Math.round(0.95f * Color.blue(baseColor)));
            default:
                throw new IllegalArgumentException(StringUtils.concat("Unknown system UI color: ", systemUiColor.toString()));
        }
    }
}
