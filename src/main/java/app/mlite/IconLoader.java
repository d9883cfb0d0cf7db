package app.mlite;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Loads the drawable of an action icon, tinted in the given colour or the scheme's text colour. */
public final class IconLoader {
    public static final IconLoader instance = new IconLoader();
    /** Same loader as {@link #instance}. */
    public static final IconLoader resolver = instance;

    public int getIconRes(ActionIcon icon) {
        return icon.drawableRes;
    }

    /** The icon in the scheme's primary text colour. */
    public Drawable getIconDrawable(Context context, ActionIcon icon) {
        return load(context, icon);
    }

    public Drawable load(Context context, ActionIcon icon) {
        return load(context, icon, ThemeManager.get(context).getPrimaryTextColor());
    }

    public Drawable load(Context context, ActionIcon icon, int color) {
        Drawable drawable = context.getDrawable(icon.drawableRes).mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    public Drawable getIcon(Context context, ActionIcon icon, int color) {
        return load(context, icon, color);
    }
}
