package app.mlite;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * When the layout leaves the password toggle, masks the text again so that no password stays
 * shown without its toggle.
 */
public final class EndIconListenerImpl implements EndIconListener {
    public final PasswordEndIconDelegate delegate;

    public EndIconListenerImpl(PasswordEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon) {
        EditText editText = textInputLayout.getEditText();
        if (editText != null && previousIcon == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
