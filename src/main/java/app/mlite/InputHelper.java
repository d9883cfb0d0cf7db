package app.mlite;

import android.view.Window;

/** The window that the story viewer's reply editor types in (its keyboard resizes the window). */
public final class InputHelper {
    public final Window window;

    public InputHelper(Window window) {
        this.window = window;
    }
}
