package app.mlite;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** Tinting of drawables (through DrawableCompat). */
public final class DrawableTinting {
    private DrawableTinting() {
    }

    /** A drawable that can be tinted, wrapping the given one. */
    public static Drawable wrap(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }

    public static void setTint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }
}
