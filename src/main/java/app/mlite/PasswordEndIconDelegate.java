/*
 * Password-toggle end icon delegate for a TextInputLayout. Each listener field is created with
 * this delegate, and the static helper tells whether the field text is currently masked.
 */
package app.mlite;

import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class PasswordEndIconDelegate extends EndIconDelegate {
    public final EditTextListener editTextListener = new EditTextListenerImpl(this);
    public final EndIconListener endIconListener = new EndIconListenerImpl(this);
    public final TextWatcher textWatcher = new EditTextWatcher(this);

    public PasswordEndIconDelegate(TextInputLayout layout) {
        super(layout);
    }

    /**
     * Returns true only when the layout has an EditText whose transformation method is a
     * PasswordTransformationMethod; a missing EditText gives false.
     */
    public static boolean isPasswordTransformed(PasswordEndIconDelegate delegate) {
        EditText editText = delegate.textInputLayout.getEditText();
        return editText != null && (editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
