/*
 * Static helpers that wrap ContextCompat lookups of colour and drawable resources. resolve and
 * resolveDrawable only forward to getColor and getDrawable, so each pair gives the same result.
 */
package app.mlite;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Reads color and drawable resources in the given context's theme. */
public final class ColorResolver {
    /**
     * The private constructor keeps this holder of static helpers from being instantiated.
     */
    private ColorResolver() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolve(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static Drawable resolveDrawable(Context context, int drawableRes) {
        return getDrawable(context, drawableRes);
    }
}
