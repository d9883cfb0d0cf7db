/*
 * Requests and abandons audio focus across SDK levels. Both methods throw IllegalArgumentException
 * on a null AudioManager or request. On API 26 and up they pass the prebuilt AudioFocusRequest.
 * Below that they use the listener-based AudioManager calls. The platform result code is returned
 * unchanged.
 */
package app.mlite;

import android.media.AudioManager;
import android.os.Build;

public final class AudioFocusManagerCompat {
    public static int abandonAudioFocus(AudioManager audioManager, AudioFocusRequestCompat audioFocusRequestCompat) {
        if (audioManager == null) {
            throw new IllegalArgumentException("AudioManager must not be null");
        } else if (audioFocusRequestCompat == null) {
            throw new IllegalArgumentException("AudioFocusRequestCompat must not be null");
        } else if (Build.VERSION.SDK_INT >= 26) {
            return audioManager.abandonAudioFocusRequest(audioFocusRequestCompat.getAudioFocusRequest());
        } else {
            return audioManager.abandonAudioFocus(audioFocusRequestCompat.listener);
        }
    }

    public static int requestAudioFocus(AudioManager audioManager, AudioFocusRequestCompat audioFocusRequestCompat) {
        if (audioManager == null) {
            throw new IllegalArgumentException("AudioManager must not be null");
        } else if (audioFocusRequestCompat == null) {
            throw new IllegalArgumentException("AudioFocusRequestCompat must not be null");
        } else if (Build.VERSION.SDK_INT >= 26) {
            return audioManager.requestAudioFocus(audioFocusRequestCompat.getAudioFocusRequest());
        } else {
            // The legacy call takes a stream type, which is taken from the request's attributes
            // through A00.A75(). The request's focus gain goes in as the duration hint.
            return audioManager.requestAudioFocus(audioFocusRequestCompat.listener, audioFocusRequestCompat.audioAttributes.A00.A75(), audioFocusRequestCompat.focusGain);
        }
    }
}
