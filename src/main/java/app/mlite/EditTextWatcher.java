package app.mlite;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps the password toggle's state in step with the masking of the edited text. */
public final class EditTextWatcher implements TextWatcher {
    public final PasswordEndIconDelegate delegate;

    public EditTextWatcher(PasswordEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        delegate.textInputLayout.setEndIconActivated(!PasswordEndIconDelegate.isPasswordTransformed(delegate));
    }
}
