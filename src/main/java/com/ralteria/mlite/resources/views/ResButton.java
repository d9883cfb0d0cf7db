/*
 * A button that, when inflated with attributes, resolves content description, hint, IME action
 * label and text through context.getText. It reads them via ResStyleables.BUTTON and sets them
 * after the superclass constructor. Built from a Context alone, it resolves nothing.
 */
package com.ralteria.mlite.resources.views;

import app.mlite.ResStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ResButton extends AppCompatButton {
    private void applyAttributes(Context context, AttributeSet as) {
        // Null attributes return at once, leaving the superclass values.
        if (as == null)
            return;

        TypedArray tra = context.obtainStyledAttributes(as, ResStyleables.BUTTON);

        try {
            int stringId;
            // getResourceId yields 0 when no reference is present, and that step is skipped.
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
                // Keeps the button's current IME action id and only replaces the label.
                setImeActionLabel(context.getText(stringId), getImeActionId());
            }

            stringId = tra.getResourceId(0, 0);
            if (stringId != 0) {
                setText(context.getText(stringId));
            }
        } finally {
            // Recycled in finally, so a failed getText still returns the array.
            tra.recycle();
        }
    }

    public ResButton(Context context) {
        // Attributes are null here and applyAttributes is not called.
        super(context, null);
    }

    public ResButton(Context context, AttributeSet as) {
        super(context, as);
        this.applyAttributes(context, as);
    }

    public ResButton(Context context, AttributeSet as, int defStyle) {
        super(context, as, defStyle);
        this.applyAttributes(context, as);
    }
}
