/*
 * An image view that, when inflated with attributes, resolves its content description through
 * context.getText, using ResStyleables.IMAGE_VIEW. It sets the description after the superclass
 * constructor; views built in code with just a Context get none.
 */
package com.ralteria.mlite.resources.views;

import app.mlite.ResStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ResImageView extends AppCompatImageView {
    private void applyAttributes(Context context, AttributeSet as) {
        // No attributes means nothing to read.
        if (as == null)
            return;

        TypedArray tra = context.obtainStyledAttributes(as, ResStyleables.IMAGE_VIEW);

        try {
            int stringId;
            // 0 means absent, so the description is left as is.
            stringId = tra.getResourceId(0, 0);
            if (stringId != 0) {
                setContentDescription(context.getText(stringId));
            }
        } finally {
            // Recycled in finally, so an exception does not leak the TypedArray.
            tra.recycle();
        }
    }

    public ResImageView(Context context) {
        // applyAttributes is not called here.
        super(context, null);
    }

    public ResImageView(Context context, AttributeSet as) {
        super(context, as);
        this.applyAttributes(context, as);
    }

    public ResImageView(Context context, AttributeSet as, int defStyle) {
        super(context, as, defStyle);
        this.applyAttributes(context, as);
    }
}
