package app.mlite;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler that playback progress updates run on. */
public final class PlaybackHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private PlaybackHandler() {
    }
}
