package app.mlite;

import android.graphics.drawable.Drawable;

/**
 * Interface for types providing an icon.
 */
public interface IconProvider {
    /**
     * @return The icon associated with this object.
     */
    Drawable getIcon();
}
