/*
 * Turns a color string into an Integer, adding a leading # when it is missing. It returns null for
 * null input or when Color.parseColor rejects the string, logging the failure with the original
 * value.
 */
package app.mlite;

import android.graphics.Color;

public final class ThemeColorParser {
    public static Integer parseColorOrNull(String value) {
        if (value != null) {
            String colorString = value;
            try {
                if (!value.startsWith("#")) {
                    colorString = StringFormatter.concat("#", colorString);
                }
                return Integer.valueOf(Color.parseColor(colorString));
            } catch (IllegalArgumentException e) {
                Logger.errorFormat("ColorUtil", e, "cannot parse color: %s", value);
            }
        }
        return null;
    }
}
