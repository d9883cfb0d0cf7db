package app.mlite;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** Tints drawables that are shared with other views (wrapped and mutated first). */
public final class DrawableTints {
    private DrawableTints() {
    }

    public static Drawable wrap(Drawable drawable) {
        return DrawableCompat.wrap(drawable).mutate();
    }

    public static void setTint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }
}
