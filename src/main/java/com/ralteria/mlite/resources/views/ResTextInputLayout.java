/*
 * A TextInputLayout that, when inflated with attributes, resolves strings through context.getText,
 * using ResStyleables.TEXT_INPUT_LAYOUT. The content description goes on the layout itself. Hint,
 * IME action label and text go on the inner EditText returned by getEditText, and only when one is
 * already attached at construction time. If getEditText returns null, those three are skipped
 * silently.
 */
package com.ralteria.mlite.resources.views;

import app.mlite.ResStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class ResTextInputLayout extends TextInputLayout {
    private void applyAttributes(Context context, AttributeSet as) {
        // Null attributes mean nothing is resolved or forwarded.
        if (as == null)
            return;

        TypedArray tra = context.obtainStyledAttributes(as, ResStyleables.TEXT_INPUT_LAYOUT);

        try {
            int stringId;
            // 0 means no reference; otherwise the description applies to the layout, not the inner
            // field.
            stringId = tra.getResourceId(3, 0);
            if (stringId != 0) {
                setContentDescription(context.getText(stringId));
            }

            stringId = tra.getResourceId(1, 0);
            if (stringId != 0) {
                // The hint is set on the inner field directly, not through the layout's own hint.
                EditText fab = getEditText();
                if (fab != null) {
                    fab.setHint(context.getText(stringId));
                }
            }

            stringId = tra.getResourceId(2, 0);
            if (stringId != 0) {
                EditText fab = getEditText();
                if (fab != null) {
                    // Keeps the inner field's current IME action id and replaces only the label.
                    fab.setImeActionLabel(context.getText(stringId), getEditText().getImeActionId());
                }
            }

            stringId = tra.getResourceId(0, 0);
            if (stringId != 0) {
                EditText fab = getEditText();
                if (fab != null) {
                    // Text is applied last, to the inner field.
                    fab.setText(context.getText(stringId));
                }
            }
        } finally {
            // Recycled in finally, so a failed lookup still returns the array.
            tra.recycle();
        }
    }

    public ResTextInputLayout(Context context) {
        // Passes null attributes and does not call applyAttributes.
        super(context, null);
    }

    public ResTextInputLayout(Context context, AttributeSet as) {
        super(context, as);
        this.applyAttributes(context, as);
    }

    public ResTextInputLayout(Context context, AttributeSet as, int defStyle) {
        super(context, as, defStyle);
        this.applyAttributes(context, as);
    }
}
