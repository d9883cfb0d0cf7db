package app.mlite;

import android.content.Context;

/** Holds the application context for a report collector that reads it later. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
