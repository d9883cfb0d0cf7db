/*
 * Mutable holder of focus request settings: listener, callback handler, attributes that start with
 * media usage, and a focus gain that starts at 2.
 */
package app.mlite;

import android.media.AudioManager;
import android.os.Handler;

import androidx.media.AudioAttributesCompat;

public final class AudioFocusConfig {
    public AudioManager.OnAudioFocusChangeListener listener;
    public Handler handler;
    public AudioAttributesCompat audioAttributes = new AudioAttributesCompat.Builder().setUsage(AudioAttributesCompat.USAGE_MEDIA).build();
    public int focusGain = 2;
}
