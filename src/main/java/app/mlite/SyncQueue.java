package app.mlite;

import android.os.Looper;

/** The bus of the sync service's events, delivered on the main thread. */
public final class SyncQueue extends MainHandler {
    public SyncQueue() {
        super(Looper.getMainLooper());
    }
}
