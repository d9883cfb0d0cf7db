/*
 * Bundles one media player with its id, source uri, listener and progress runnable, all fixed at
 * construction.
 */
package app.mlite;

import android.media.MediaPlayer;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

/** The one media player that the controller holds, with its id, source and listener. */
public final class MediaPlaybackState {
    /**
     * This counter is static and atomic, so ids drawn from it stay distinct across threads; the
     * constructor does not read it and takes its id from the caller.
     */
    public static final AtomicInteger idCounter = new AtomicInteger();

    public final int id;
    public final Uri uri;
    public final MediaPlayer player;
    public final PlaybackListener listener;
    public final Runnable progressRunnable;

    public MediaPlaybackState(int id, Uri uri, MediaPlayer player, PlaybackListener listener, Runnable progressRunnable) {
        this.id = id;
        this.uri = uri;
        this.player = player;
        this.listener = listener;
        this.progressRunnable = progressRunnable;
    }
}
