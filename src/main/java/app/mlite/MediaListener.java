package app.mlite;

/** Told of a media player's playback: start, end, error, state and volume changes. */
public interface MediaListener {
    void onStart();

    void onEnd();

    void onError(MediaError mediaError);

    void onStateChanged(MediaStatus mediaStatus);

    void onVolumeChanged(float volume);
}
