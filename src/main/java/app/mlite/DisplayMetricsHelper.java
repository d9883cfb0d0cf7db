package app.mlite;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Compat helper for {@link android.view.Display}
 */
public abstract class DisplayMetricsHelper {

    /**
     * Chosen once when the class loads; API 17 and above gets the Api17 subclass, older devices
     * the base behaviour.
     */
    public static final DisplayMetricsHelper instance = Build.VERSION.SDK_INT >= 17 ? new DisplayMetricsHelperApi17() : new DisplayMetricsHelperBase();

    /**
     * Get display metrics of given display
     */
    public void getDisplayMetrics(Display display, DisplayMetrics outMetrics) {
        // Base path fills outMetrics from getMetrics; subclasses may override for newer APIs.
        display.getMetrics(outMetrics);
    }
}
