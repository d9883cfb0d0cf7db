package app.mlite;

import android.content.Context;
import android.widget.Toast;

/** Shows short toasts from any thread. */
public final class ToastHelper {
    private ToastHelper() {
    }

    /** Shows the string resource, formatted with the arguments when there are any. */
    public static void show(int resId, Object... args) {
        Context context = AppContextProvider.get();
        show(args.length == 0 ? context.getString(resId) : context.getString(resId, args));
    }

    public static void show(CharSequence text) {
        Context context = AppContextProvider.get();
        MainThreadDispatcher.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    /** Logs an event of the activity (a result, a back press, a saved state). */
    public static void onEvent(android.app.Activity activity, String event) {
        logScreen(activity.getClass().getSimpleName(), event);
    }

    public static void recordEvent(android.app.Activity activity, String event) {
        onEvent(activity, event);
    }

    /** Logs a lifecycle step of a screen. */
    public static void logScreen(String screen, String step) {
        Logger.log("MLite/Screen", screen + " " + step);
    }
}
