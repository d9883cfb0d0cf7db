/*
 * An image button that, when inflated with attributes, resolves its content description through
 * context.getText, using ResStyleables.IMAGE_BUTTON. It is applied after the superclass
 * constructor; the single-argument constructor skips it.
 */
package com.ralteria.mlite.resources.views;

import app.mlite.ResStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class ResImageButton extends AppCompatImageButton {
    private void applyAttributes(Context context, AttributeSet as) {
        // Null attributes leave the superclass value in place.
        if (as == null)
            return;

        TypedArray tra = context.obtainStyledAttributes(as, ResStyleables.IMAGE_BUTTON);

        try {
            int stringId;
            // Only a non-zero reference replaces the description.
            stringId = tra.getResourceId(0, 0);
            if (stringId != 0) {
                setContentDescription(context.getText(stringId));
            }
        } finally {
            // Recycled in finally even when getText throws.
            tra.recycle();
        }
    }

    public ResImageButton(Context context) {
        // Passes null attributes and does not call applyAttributes.
        super(context, null);
    }

    public ResImageButton(Context context, AttributeSet as) {
        super(context, as);
        this.applyAttributes(context, as);
    }

    public ResImageButton(Context context, AttributeSet as, int defStyle) {
        super(context, as, defStyle);
        this.applyAttributes(context, as);
    }
}
