package app.mlite;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Window;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

/**
 * Colours a window in the colour scheme: its background (which the base activity's instrumentation
 * has dropped) in the scheme's background colour, its system bars (status and navigation bar) in
 * the scheme's system-UI colour.
 */
public final class WindowStyler {
    private WindowStyler() {
    }

    public static void apply(Window window, MigColorScheme scheme) {
        if (window == null || scheme == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(scheme.getBackgroundColor()));
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        int color = scheme.getSystemUiColor();
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
    }
}
