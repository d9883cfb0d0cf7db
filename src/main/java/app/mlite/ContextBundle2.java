/*
 * Groups a media store, an Android context and a media configuration into one value; all three are
 * final.
 */
package app.mlite;

import android.content.Context;

public final class ContextBundle2 {
    public final MediaStore2 store;
    public final Context context;
    public final MediaConfig config;

    public ContextBundle2(MediaStore2 store, Context context, MediaConfig config) {
        this.store = store;
        this.context = context;
        this.config = config;
    }
}
