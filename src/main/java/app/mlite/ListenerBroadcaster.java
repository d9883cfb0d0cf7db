/*
 * Forwards each media callback to the listeners in the given iterable. Tick, failure, message,
 * flag, seek and named-event callbacks go only to listeners that also implement
 * ExtendedMediaListener. End, error, state change, volume and start go to all of them. End, error
 * and state change share one guard, so only the first of these after a start is delivered.
 */
package app.mlite;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ListenerBroadcaster implements ExtendedMediaListener {
    public final Iterable listeners;
    /**
     * True once onEnd, onError or onStateChanged has been delivered since the last onStart; it
     * starts false.
     */
    public final AtomicBoolean started;

    public ListenerBroadcaster(Iterable iterable) {
        this.listeners = iterable;
        this.started = new AtomicBoolean(false);
    }

    @Override
    public final void onTick(long value) {
        for (MediaListener mediaListener : (Iterable<MediaListener>) this.listeners) {
            if (mediaListener instanceof ExtendedMediaListener) {
                ((ExtendedMediaListener) mediaListener).onTick(value);
            }
        }
    }

    @Override
    public final void onEnd() {
        // getAndSet reads the old value and sets true in one atomic step, so two racing threads
        // cannot both broadcast. For example, onEnd followed by onError delivers only onEnd.
        if (!this.started.getAndSet(true)) {
            for (MediaListener mediaListener : (Iterable<MediaListener>) this.listeners) {
                mediaListener.onEnd();
            }
        }
    }

    @Override
    public final void onError(MediaError mediaError) {
        if (!this.started.getAndSet(true)) {
            for (MediaListener mediaListener : (Iterable<MediaListener>) this.listeners) {
                mediaListener.onError(mediaError);
            }
        }
    }

    @Override
    public final void onFailure(long value, String message, Exception exception, boolean flag, String detail) {
        for (MediaListener mediaListener : (Iterable<MediaListener>) this.listeners) {
            if (mediaListener instanceof ExtendedMediaListener) {
                ((ExtendedMediaListener) mediaListener).onFailure(value, message, exception, flag, detail);
            }
        }
    }

    @Override
    public final void onStateChanged(MediaStatus mediaStatus) {
        // State changes use the same guard. After one state change, a later onEnd or a second
        // state change is dropped until the next onStart.
        if (!this.started.getAndSet(true)) {
            for (MediaListener mediaListener : (Iterable<MediaListener>) this.listeners) {
                mediaListener.onStateChanged(mediaStatus);
            }
        }
    }

    @Override
    public final void onMessage(String message) {
        for (MediaListener mediaListener : (Iterable<MediaListener>) this.listeners) {
            if (mediaListener instanceof ExtendedMediaListener) {
                ((ExtendedMediaListener) mediaListener).onMessage(message);
            }
        }
    }

    @Override
    public final void onFlag(String key, boolean flag) {
        for (MediaListener mediaListener : (Iterable<MediaListener>) this.listeners) {
            if (mediaListener instanceof ExtendedMediaListener) {
                ((ExtendedMediaListener) mediaListener).onFlag(key, flag);
            }
        }
    }

    /**
     * Volume changes reach every listener, with no guard.
     */
    @Override
    public final void onVolumeChanged(float volume) {
        for (MediaListener mediaListener : (Iterable<MediaListener>) this.listeners) {
            mediaListener.onVolumeChanged(volume);
        }
    }

    @Override
    public final void onSeek(long position, boolean flag) {
        for (MediaListener mediaListener : (Iterable<MediaListener>) this.listeners) {
            if (mediaListener instanceof ExtendedMediaListener) {
                ((ExtendedMediaListener) mediaListener).onSeek(position, flag);
            }
        }
    }

    @Override
    public final void onEvent(String name, Map data) {
        for (MediaListener mediaListener : (Iterable<MediaListener>) this.listeners) {
            if (mediaListener instanceof ExtendedMediaListener) {
                ((ExtendedMediaListener) mediaListener).onEvent(name, data);
            }
        }
    }

    @Override
    public final void onStart() {
        // The guard is reset before forwarding, so a listener reacting to onStart can already
        // trigger a new end, error or state-change broadcast.
        this.started.set(false);
        for (MediaListener mediaListener : (Iterable<MediaListener>) this.listeners) {
            mediaListener.onStart();
        }
    }
}
