package app.mlite;

import android.content.Context;

/**
 * Something named that belongs to a context (e.g. a native library of the app).
 */
public abstract class ContextEntry {
    public final Context context;
    public final String name;

    protected ContextEntry(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
