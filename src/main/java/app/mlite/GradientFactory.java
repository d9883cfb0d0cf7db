/*
 * Builds one background from three rounded rectangles of the same corner radius that differ only
 * in colour, picked by the view's state.
 */
package app.mlite;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/** Backgrounds with rounded corners that change colour while pressed or disabled. */
public final class GradientFactory {

    private GradientFactory() {
    }

    public static Drawable createGradient(float cornerRadius, int color, int pressedColor, int disabledColor) {
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so the negated enabled state comes
        // first and a disabled view never shows the pressed colour; the empty set matches any
        // state, so it goes last.
        drawable.addState(new int[]{-android.R.attr.state_enabled}, rounded(cornerRadius, disabledColor));
        drawable.addState(new int[]{android.R.attr.state_pressed}, rounded(cornerRadius, pressedColor));
        drawable.addState(new int[0], rounded(cornerRadius, color));
        return drawable;
    }

    private static Drawable rounded(float cornerRadius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(color);
        return drawable;
    }
}
