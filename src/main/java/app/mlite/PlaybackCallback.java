package app.mlite;

/** Told by a media page when its playback stops and its controls are gone. */
public interface PlaybackCallback {
    void onPlaybackStopped();
}
