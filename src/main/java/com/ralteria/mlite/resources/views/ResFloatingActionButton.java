/*
 * A floating action button that, when inflated with attributes, resolves its content description
 * through context.getText, using ResStyleables.FLOATING_ACTION_BUTTON. It is applied after the
 * superclass constructor; the single-argument constructor skips it.
 */
package com.ralteria.mlite.resources.views;

import app.mlite.ResStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ResFloatingActionButton extends FloatingActionButton {
    private void applyAttributes(Context context, AttributeSet as) {
        // No attributes means nothing to resolve.
        if (as == null)
            return;

        TypedArray tra = context.obtainStyledAttributes(as, ResStyleables.FLOATING_ACTION_BUTTON);

        try {
            int stringId;
            // 0 means no reference, so the superclass description is kept.
            stringId = tra.getResourceId(0, 0);
            if (stringId != 0) {
                setContentDescription(context.getText(stringId));
            }
        } finally {
            // Recycled in finally even if getText throws.
            tra.recycle();
        }
    }

    public ResFloatingActionButton(Context context) {
        // Passes null attributes and does not call applyAttributes.
        super(context, null);
    }

    public ResFloatingActionButton(Context context, AttributeSet as) {
        super(context, as);
        this.applyAttributes(context, as);
    }

    public ResFloatingActionButton(Context context, AttributeSet as, int defStyle) {
        super(context, as, defStyle);
        this.applyAttributes(context, as);
    }
}
