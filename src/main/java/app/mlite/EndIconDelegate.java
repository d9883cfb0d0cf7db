package app.mlite;

import android.content.Context;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Behaviour of the end icon of a text input layout (the password toggle), bound to that layout.
 */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;
    public final Context context;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
    }
}
