package app.mlite;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * On attach, shows the password toggle in the state of the new edit text and watches its text.
 */
public final class EditTextListenerImpl implements EditTextListener {
    public final PasswordEndIconDelegate delegate;

    public EditTextListenerImpl(PasswordEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onEditTextAttached(TextInputLayout textInputLayout) {
        EditText editText = textInputLayout.getEditText();
        textInputLayout.setEndIconVisible(true);
        textInputLayout.setEndIconActivated(!PasswordEndIconDelegate.isPasswordTransformed(delegate));
        if (editText != null) {
            editText.removeTextChangedListener(delegate.textWatcher);
            editText.addTextChangedListener(delegate.textWatcher);
        }
    }
}
