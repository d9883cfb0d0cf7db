package app.mlite;

import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Display metrics from API 17: the real size of the display, system bars included.
 */
public final class DisplayMetricsHelperApi17 extends DisplayMetricsHelper {
    @Override
    public void getDisplayMetrics(Display display, DisplayMetrics outMetrics) {
        display.getRealMetrics(outMetrics);
    }
}
