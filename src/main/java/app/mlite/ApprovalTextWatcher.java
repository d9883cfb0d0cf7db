/*
 * Keeps the inline approval button enabled only while the code input holds at least one character.
 * Only the text after each change matters, so the other two callbacks do nothing.
 */
package app.mlite;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/** Enables the inline approval button once a code has been typed. */
public final class ApprovalTextWatcher implements TextWatcher {
    public final LoginViews views;
    public final TextView button;

    public ApprovalTextWatcher(LoginViews views, TextView button) {
        this.views = views;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deleting the last digit gives length 0 and disables the button again.
        button.setEnabled(s.length() > 0);
    }
}
