package app.mlite;

import android.view.View;

/**
 * Logs a tap on a view (its resource name, or its class when it has no id) to the debug log.
 */
public final class ClickLogger {
    private ClickLogger() {
    }

    public static void logClick(View view) {
        if (view == null) {
            return;
        }
        String name;
        try {
            name = view.getId() != View.NO_ID ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
        } catch (android.content.res.Resources.NotFoundException e) {
            name = view.getClass().getSimpleName();
        }
        Logger.logDebugTagged("Click", name);
    }

    public static void log(View view) {
        logClick(view);
    }
}
