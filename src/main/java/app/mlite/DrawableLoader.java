/*
 * Static helpers that hand drawable loading to the AndroidX compat loaders, so it works the same
 * way on every API level.
 */
package app.mlite;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Loads drawables on every API level (vector drawables included).
 */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable load(Resources resources, int id, Resources.Theme theme) {
        // The given theme resolves any theme attributes the drawable refers to.
        return ResourcesCompat.getDrawable(resources, id, theme);
    }

    public static Drawable getDrawable(Context context, int id) {
        // Uses the context's own theme, unlike load, which takes one explicitly.
        return ContextCompat.getDrawable(context, id);
    }
}
