/*
 * An edit text that, when inflated with attributes, resolves content description, hint, IME action
 * label and text through context.getText. It reads them via ResStyleables.EDIT_TEXT and applies
 * them after the superclass constructor. Created from a Context alone, it applies none of them.
 */
package com.ralteria.mlite.resources.views;

import app.mlite.ResStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ResEditText extends AppCompatEditText {
    private void applyAttributes(Context context, AttributeSet as) {
        // Null attributes leave the superclass values untouched.
        if (as == null)
            return;

        TypedArray tra = context.obtainStyledAttributes(as, ResStyleables.EDIT_TEXT);

        try {
            int stringId;
            // Each step runs only for a non-zero reference.
            stringId = tra.getResourceId(3, 0);
            if (stringId != 0) {
                setContentDescription(context.getText(stringId));
            }

            stringId = tra.getResourceId(1, 0);
            if (stringId != 0) {
                setHint(context.getText(stringId));
            }

            stringId = tra.getResourceId(2, 0);
            if (stringId != 0) {
                // The current IME action id is kept; only the label comes from the resource.
                setImeActionLabel(context.getText(stringId), getImeActionId());
            }

            stringId = tra.getResourceId(0, 0);
            if (stringId != 0) {
                setText(context.getText(stringId));
            }
        } finally {
            // Recycled in finally so an exception does not leak the TypedArray.
            tra.recycle();
        }
    }

    public ResEditText(Context context) {
        // No attributes are passed and applyAttributes is not called.
        super(context, null);
    }

    public ResEditText(Context context, AttributeSet as) {
        super(context, as);
        this.applyAttributes(context, as);
    }

    public ResEditText(Context context, AttributeSet as, int defStyle) {
        super(context, as, defStyle);
        this.applyAttributes(context, as);
    }
}
