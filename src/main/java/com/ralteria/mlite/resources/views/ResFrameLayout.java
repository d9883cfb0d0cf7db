/*
 * A FrameLayout that, when inflated with attributes, resolves its content description through
 * context.getText, using CommonStyleables.FRAME_LAYOUT. It sets the description after the
 * superclass constructor; a layout made from a Context alone gets none.
 */
package com.ralteria.mlite.resources.views;

import app.mlite.CommonStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ResFrameLayout extends FrameLayout {
    private void applyAttributes(Context context, AttributeSet as) {
        // With null attributes the method returns at once.
        if (as == null)
            return;

        TypedArray tra = context.obtainStyledAttributes(as, CommonStyleables.FRAME_LAYOUT);

        try {
            int stringId;
            // 0 means the attribute is absent or not a reference, so nothing is set.
            stringId = tra.getResourceId(0, 0);
            if (stringId != 0) {
                setContentDescription(context.getText(stringId));
            }
        } finally {
            // Recycled in finally, so a missing resource does not leak the array.
            tra.recycle();
        }
    }

    public ResFrameLayout(Context context) {
        // Does not call applyAttributes.
        super(context);
    }

    public ResFrameLayout(Context context, AttributeSet as) {
        super(context, as);
        this.applyAttributes(context, as);
    }

    public ResFrameLayout(Context context, AttributeSet as, int defStyle) {
        super(context, as, defStyle);
        this.applyAttributes(context, as);
    }
}
