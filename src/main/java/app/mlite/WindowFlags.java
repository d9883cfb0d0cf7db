package app.mlite;

import android.view.Window;

/** Sets or clears WindowManager.LayoutParams flags of a window. */
public final class WindowFlags {
    private WindowFlags() {
    }

    public static void setFlag(Window window, int flag, boolean on) {
        if (on) {
            window.addFlags(flag);
        } else {
            window.clearFlags(flag);
        }
    }
}
