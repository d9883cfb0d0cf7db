package app.mlite;

import android.os.Build;
import android.view.View;

/**
 * Compat helper for {@link View}
 */
public abstract class ViewClickHelper {
    public static final ViewClickHelper instance;

    static {
        // Checked from the newest level down, so API 21 and above never falls through to the API
        // 15 branch.
        if (Build.VERSION.SDK_INT >= 21) {
            instance = new ViewClickHelperApi21();
        } else if (Build.VERSION.SDK_INT >= 15) {
            instance = new ViewClickAction();
        } else {
            instance = new ViewClickHelperBase();
        }
    }

    /** Logs a click on the view (the app's click logger). */
    public static void logClick(View view) {
        ClickLogger.logClick(view);
    }

    /**
     * Compat version for the action to be performed on a View call
     */
    public boolean performClickCompat(View view) {
        return view.performClick();
    }
}
