/*
 * Sets a drawable as a view's background through one static method; the private constructor
 * prevents instances.
 */
package app.mlite;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Small view helpers. */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
