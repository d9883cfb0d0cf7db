/*
 * Wraps a single EditText in a vertical LinearLayout and colors its text and hint from the theme's
 * primary and hint text colors; callers reach the field through the public editText and label it
 * with setHint.
 */
package com.facebook.mig.lite.text.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.mlite.ThemeManager;

/** Text field of the mig forms: an edit text whose hint labels the field. */
public class MigTextInputLayout extends LinearLayout {
    public final EditText editText;

    public MigTextInputLayout(Context context) {
        // Passes null attributes so both constructors build the same child field.
        this(context, null);
    }

    public MigTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setTextColor(ThemeManager.get(context).getPrimaryTextColor());
        editText.setHintTextColor(ThemeManager.get(context).getHintTextColor());
        // MATCH_PARENT width makes the field span the whole layout.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }
}
