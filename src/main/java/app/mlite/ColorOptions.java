package app.mlite;

import android.graphics.Color;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

/**
 * Resolves the conversation screen's ColorRole values against a colour scheme: inputs and
 * reaction pills use the surface colour, separators a faint line of the hint text colour.
 */
public final class ColorOptions implements ColorResolver2 {
    public static final ColorOptions DEFAULT = new ColorOptions();

    @Override
    public int getColor(MigColorScheme scheme, Object role) {
        switch ((ColorRole) role) {
            case INPUT_BACKGROUND:
            case REACTION_BUTTON_BACKGROUND:
                return scheme.getSurfaceColor();
            case SEPARATOR:
                int hint = scheme.getHintTextColor();
                return Color.argb(0x33, Color.red(hint), Color.green(hint), Color.blue(hint));
            default:
                throw new IllegalArgumentException("Unknown color role: " + role);
        }
    }

    @Override
    public int getPressedColor(MigColorScheme scheme, Object role) {
        int color = getColor(scheme, role);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.9f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
