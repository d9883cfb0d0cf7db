/*
 * Each constant builds its Typeface once, at enum initialisation, from the system sans-serif
 * families; MEDIUM uses the separate medium family at normal style.
 */
package app.mlite;

import android.graphics.Typeface;

/** Typefaces of the mig type scale. */
public enum TextTypeface {
    REGULAR(Typeface.create("sans-serif", Typeface.NORMAL)),
    MEDIUM(Typeface.create("sans-serif-medium", Typeface.NORMAL)),
    BOLD(Typeface.create("sans-serif", Typeface.BOLD));

    public final Typeface typeface;

    TextTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
