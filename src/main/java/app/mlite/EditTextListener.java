package app.mlite;

import com.google.android.material.textfield.TextInputLayout;

/** Told when an edit text is attached to the input layout of an end icon delegate. */
public interface EditTextListener extends TextInputLayout.OnEditTextAttachedListener {
}
