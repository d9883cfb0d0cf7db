package app.mlite;

import android.view.View;
import android.widget.EditText;

/** The composer's text field as the focus plugin drives it. */
public final class EditTextController implements ComposerFocusHost {
    public final EditText editText;
    /** 2 keeps the field focused whenever the composer shows. */
    public int focusMode;

    public EditTextController(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void setFocus(int focus) {
        if (focus == 0) {
            editText.requestFocus();
        } else {
            editText.clearFocus();
        }
    }

    @Override
    public void setFocusMode(int mode) {
        this.focusMode = mode;
        if (mode == 2) {
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
        }
    }
}
