package app.mlite;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/** Puts the media editor's tool views away after it returns to mode 0, and knows whether there are edits. */
public final class EditorBackHandler {
    public final MediaEditorController controller;

    public EditorBackHandler(MediaEditorController controller) {
        this.controller = controller;
    }

    /** Hides the text input and the keyboard; the argument is not used. */
    public void handle(Object unused) {
        MediaEditorController controller = this.controller;
        if (controller.state.mode == MediaEditorState.MODE_NONE) {
            InputMethodManager keyboard = (InputMethodManager) controller.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboard != null) {
                keyboard.hideSoftInputFromWindow(controller.textInput.getWindowToken(), 0);
            }
            controller.textInput.clearFocus();
        }
    }

    public boolean hasUnsavedChanges() {
        return this.controller.edited;
    }
}
