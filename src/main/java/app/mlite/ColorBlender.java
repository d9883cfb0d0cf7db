/*
 * Flattens a translucent color into an opaque one against a color scheme's background.
 */
package app.mlite;

import android.graphics.Color;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

public final class ColorBlender {
    // Composites the (possibly translucent) color over the scheme's background color.
    public static int blendWithScheme(int colorForeground, MigColorScheme colorScheme) {
        int colorBackground = colorScheme.getBackgroundColor();
        float alpha = Color.alpha(colorForeground) / 255F;
        float alpha2 = 1 - alpha;
        // Each channel is fg*a + bg*(1-a), truncated; e.g. red 200 at alpha 128 over red 0 gives
        // (int)(200*0.502) = 100, and the result is always fully opaque.
        return Color.rgb((int) ((Color.red(colorForeground) * alpha) + (Color.red(colorBackground) * alpha2)), (int) ((Color.green(colorForeground) * alpha) + (Color.green(colorBackground) * alpha2)), (int) ((alpha * Color.blue(colorForeground)) + (alpha2 * Color.blue(colorBackground))));
    }
}
