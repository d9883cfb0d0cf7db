package app.mlite;

/** Told what happens to one media playback. */
public interface PlaybackListener {
    /** 0 playing, 1 paused, 2 loaded. */
    void onPlaybackStateChanged(int state);

    void onMediaPrepared(int durationMs, int videoHeight, int videoWidth);

    /** Current position, reported about every 30 ms while playing. */
    void onProgress(int positionMs);

    void onPlaybackEnded(boolean completed);

    void onPlaybackError(Exception e);
}
