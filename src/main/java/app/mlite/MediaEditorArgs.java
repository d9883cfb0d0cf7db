package app.mlite;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * What the media editor opens: its PARAM_ arguments (media uri, type, entry point, thread key...)
 * and, when the media is already in memory, the bitmap.
 */
public final class MediaEditorArgs {
    public final Bundle extras;
    public Bitmap bitmap;

    public MediaEditorArgs() {
        this(new Bundle());
    }

    public MediaEditorArgs(Bundle extras) {
        this.extras = extras;
    }
}
