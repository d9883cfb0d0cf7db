/*
 * An auto-complete text field that, when inflated with attributes, resolves completion hint,
 * content description, hint, IME action label and text through context.getText. It reads them via
 * ResStyleables.AUTO_COMPLETE_TEXT_VIEW and applies them after the superclass constructor. A view
 * built with only a Context gets none of these.
 */
package com.ralteria.mlite.resources.views;

import app.mlite.ResStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class ResAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    private void applyAttributes(Context context, AttributeSet as) {
        // Skipped when there are no attributes; the superclass defaults remain.
        if (as == null)
            return;

        TypedArray tra = context.obtainStyledAttributes(as, ResStyleables.AUTO_COMPLETE_TEXT_VIEW);

        try {
            int stringId;
            // Each index is applied only when it holds a reference; 0 means absent.
            stringId = tra.getResourceId(2, 0);
            if (stringId != 0) {
                setCompletionHint(context.getText(stringId));
            }

            stringId = tra.getResourceId(4, 0);
            if (stringId != 0) {
                setContentDescription(context.getText(stringId));
            }

            stringId = tra.getResourceId(1, 0);
            if (stringId != 0) {
                setHint(context.getText(stringId));
            }

            stringId = tra.getResourceId(3, 0);
            if (stringId != 0) {
                // The label is replaced but the IME action id already on the view is kept.
                setImeActionLabel(context.getText(stringId), this.getImeActionId());
            }

            stringId = tra.getResourceId(0, 0);
            if (stringId != 0) {
                // Text is set last, after the other four values.
                setText(context.getText(stringId));
            }
        } finally {
            // Recycled in finally even if a lookup throws.
            tra.recycle();
        }
    }

    public ResAutoCompleteTextView(Context context) {
        // Passes null attributes and does not call applyAttributes, so no strings are resolved.
        super(context, null);
    }

    public ResAutoCompleteTextView(Context context, AttributeSet as) {
        super(context, as);
        this.applyAttributes(context, as);
    }

    public ResAutoCompleteTextView(Context context, AttributeSet as, int defStyle) {
        super(context, as, defStyle);
        this.applyAttributes(context, as);
    }
}
