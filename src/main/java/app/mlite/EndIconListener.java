package app.mlite;

import com.google.android.material.textfield.TextInputLayout;

/** Told when the input layout of an end icon delegate switches to another end icon. */
public interface EndIconListener extends TextInputLayout.OnEndIconChangedListener {
}
