package com.ralteria.mlite.resources.preferences;

import app.mlite.ResStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.Objects;

public class PreferenceCategory extends androidx.preference.PreferenceCategory {
    /**
     * Null attributes mean nothing to read, so the values set by the superclass remain.
     */
    private void applyAttributes(Context context, AttributeSet as) {
        if (as == null)
            return;

        TypedArray tra = context.obtainStyledAttributes(as, ResStyleables.PREFERENCE);

        try {
            int stringId;
            // An index with no reference yields 0, and that step is skipped.
            stringId = tra.getResourceId(4, 0);
            if (stringId != 0) {
                CharSequence title = context.getText(stringId);
                // A notify is sent only when the text differs.
                if (!Objects.equals(title, getTitle())) {
                    setTitle(title);
                    notifyChanged();
                }
            }

            // The summary is replaced whenever a reference is present, with no comparison and no
            // notify here.
            stringId = tra.getResourceId(7, 0);
            if (stringId != 0) {
                setSummary(context.getText(stringId));
            }
        } finally {
            // Recycled in finally, so an exception from getText does not leak the TypedArray.
            tra.recycle();
        }
    }

    /**
     * applyAttributes runs after super, so the resolved text replaces whatever the superclass
     * constructor set.
     */
    public PreferenceCategory(Context context, AttributeSet as) {
        super(context, as);
        this.applyAttributes(context, as);
    }

    public PreferenceCategory(Context context, AttributeSet as, int defStyle) {
        super(context, as, defStyle);
        this.applyAttributes(context, as);
    }
}
