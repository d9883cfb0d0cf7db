package app.mlite;

import android.view.View;

/** Hides the soft keyboard when a tracked view (a message's content) takes the focus. */
public final class Keyboard {
    private static final Keyboard INSTANCE = new Keyboard();

    public static Keyboard instance() {
        return INSTANCE;
    }

    public void track(View view) {
        view.setOnFocusChangeListener((focused, hasFocus) -> {
            if (hasFocus) {
                KeyboardUtil.hideKeyboard(focused);
            }
        });
    }
}
