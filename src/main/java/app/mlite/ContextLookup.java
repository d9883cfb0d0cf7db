package app.mlite;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds an object of a type among a context and the contexts it wraps (e.g. the activity behind
 * a dialog's themed context).
 */
public final class ContextLookup {
    private ContextLookup() {
    }

    /** The first context in the wrapper chain that is a T, or null. */
    public static <T> T find(Context context, Class<T> type) {
        Context current = context;
        while (current != null) {
            if (type.isInstance(current)) {
                return type.cast(current);
            }
            if (!(current instanceof ContextWrapper)) {
                break;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                break;
            }
            current = base;
        }
        return null;
    }
}
