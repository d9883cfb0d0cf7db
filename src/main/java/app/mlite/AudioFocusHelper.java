package app.mlite;

import android.media.AudioManager;

/** The audio manager that a recording asks for audio focus. */
public final class AudioFocusHelper {
    public final AudioManager manager;

    public AudioFocusHelper(AudioManager manager) {
        this.manager = manager;
    }
}
