package app.mlite;

import android.content.Context;

/** The composer's in-line media picker session: the context it runs in and its theme color. */
public final class MediaSession {
    public final Context context;
    public int color;

    public MediaSession(Context context, int color) {
        this.context = context;
        this.color = color;
    }
}
