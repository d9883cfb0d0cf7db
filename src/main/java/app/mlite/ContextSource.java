package app.mlite;

import android.content.Context;

/** The app's context, as a client reads it. */
public final class ContextSource {
    public final Context context;

    public ContextSource(Context context) {
        this.context = context;
    }
}
