package app.mlite;

import android.view.View;

/**
 * Soft keyboard helpers under the names some screens use; they do what KeyboardUtil does.
 */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void showKeyboard(View view) {
        KeyboardUtil.showKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        KeyboardUtil.hideKeyboard(view);
    }

    public static void hideSoftKeyboard(View view) {
        KeyboardUtil.hideKeyboard(view);
    }
}
