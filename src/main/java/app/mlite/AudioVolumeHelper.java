/*
 * Holds a context, a MediaItem config and a mutable volume scale; getVolume reports the configured
 * volume only on API levels up to P.
 */
package app.mlite;

import android.content.Context;
import android.os.Build;

public final class AudioVolumeHelper {
    public final Context context;
    public final MediaItem config;
    public float volumeScale = 1.0f;

    public AudioVolumeHelper(Context context, MediaItem config) {
        this.context = context;
        this.config = config;
    }

    public final float getVolume() {
        // On API 29 and later this returns 0 whatever config.volume holds.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? config.volume : 0;
    }

}
