package app.mlite;

import android.graphics.Typeface;

/** Font weights of the mig text components. */
public enum FontWeight {
    REGULAR(Typeface.create("sans-serif", Typeface.NORMAL)),
    MEDIUM(Typeface.create("sans-serif-medium", Typeface.NORMAL)),
    BOLD(Typeface.create("sans-serif", Typeface.BOLD));

    public final Typeface typeface;

    FontWeight(Typeface typeface) {
        this.typeface = typeface;
    }
}
