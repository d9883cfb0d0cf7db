package app.mlite;

import android.content.Context;

/** Holds the context that a colour scheme wraps. */
public final class ThemeContextHolder {
    public final Context context;

    public ThemeContextHolder(Context context) {
        this.context = context;
    }
}
