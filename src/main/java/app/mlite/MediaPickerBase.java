package app.mlite;

import android.app.Activity;

/** Picks media through another app for a screen (host), under the screen's request code. */
public abstract class MediaPickerBase {
    public final Activity host;
    public final int requestCode;

    protected MediaPickerBase(Activity host, int requestCode) {
        this.host = host;
        this.requestCode = requestCode;
    }
}
