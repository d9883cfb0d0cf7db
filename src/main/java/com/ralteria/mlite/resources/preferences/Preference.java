/*
 * A Preference that, after the superclass constructor, reads title and summary resource references
 * from the layout attributes using ResStyleables.PREFERENCE. It resolves each non-zero reference
 * through context.getText, so the text goes through that context's resource lookup.
 */
package com.ralteria.mlite.resources.preferences;

import app.mlite.ResStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.Objects;

public class Preference extends androidx.preference.Preference {
    /**
     * With no attributes there is nothing to read, so nothing is changed.
     */
    private void applyAttributes(Context context, AttributeSet as) {
        if (as == null)
            return;

        TypedArray tra = context.obtainStyledAttributes(as, ResStyleables.PREFERENCE);

        try {
            int stringId;
            // getResourceId returns the default 0 when the attribute is absent or is not a
            // reference, and 0 skips the step.
            stringId = tra.getResourceId(4, 0);
            if (stringId != 0) {
                CharSequence title = context.getText(stringId);
                // The title is set and notifyChanged is called only when the resolved text differs
                // from the current title.
                if (!Objects.equals(title, getTitle())) {
                    setTitle(title);
                    notifyChanged();
                }
            }

            stringId = tra.getResourceId(7, 0);
            if (stringId != 0) {
                // The summary is set whenever a reference exists, with no comparison.
                setSummary(context.getText(stringId));
            }
        } finally {
            // Recycling in finally returns the TypedArray even when getText throws for a missing
            // resource.
            tra.recycle();
        }
    }

    public Preference(Context context, AttributeSet as) {
        super(context, as);
        this.applyAttributes(context, as);
    }

    public Preference(Context context, AttributeSet as, int defStyle) {
        super(context, as, defStyle);
        this.applyAttributes(context, as);
    }
}
