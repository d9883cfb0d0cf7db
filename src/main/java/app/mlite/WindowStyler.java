package app.mlite;

import android.os.Build;
import android.view.Window;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

/**
 * Colours a window's system bars (status and navigation bar) in the colour scheme's system-UI
 * colour.
 */
public final class WindowStyler {
    private WindowStyler() {
    }

    public static void apply(Window window, MigColorScheme scheme) {
        if (window == null || scheme == null || Build.VERSION.SDK_INT < 21) {
            return;
        }
        int color = scheme.getSystemUiColor();
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
    }
}
