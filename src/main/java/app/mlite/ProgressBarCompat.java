/*
 * Chooses a subclass by API level once, in the static initializer, and stores it in instance. The
 * base methods here are default behavior that a subclass may override.
 */
package app.mlite;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ProgressBar;

public abstract class ProgressBarCompat {

    public static ProgressBarCompat instance;
    static {
        if (Build.VERSION.SDK_INT >= 21)
            instance = new ProgressBarCompatApi21();

        else
            instance = new ProgressBarCompatBase();
    }

    /**
     * Sets indeterminate color of the given progress bar.
     */
    public void setIndeterminateColor(ProgressBar view, int color) {
        // SRC_IN keeps the drawable's shape and replaces its colors with the given color.
        view.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setProgressDrawable(ProgressBar progressBar, Drawable progressDrawable) {
        progressBar.setProgressDrawable(progressDrawable);
    }
}
