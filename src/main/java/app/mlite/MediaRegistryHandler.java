package app.mlite;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The media registry's main-thread handler; it holds the registry's send and upload states, the
 * current media reference and the lock that guards them.
 */
public final class MediaRegistryHandler extends Handler {
    public final TimestampCache sendStates;
    public final TimestampCache uploadStates;
    public final AtomicReference currentRef;
    public final OmnistoreQueueList lock;

    public MediaRegistryHandler(TimestampCache sendStates, TimestampCache uploadStates,
            AtomicReference currentRef, OmnistoreQueueList lock) {
        super(Looper.getMainLooper());
        this.sendStates = sendStates;
        this.uploadStates = uploadStates;
        this.currentRef = currentRef;
        this.lock = lock;
    }
}
