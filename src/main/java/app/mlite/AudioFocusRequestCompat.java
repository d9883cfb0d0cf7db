/*
 * Describes one audio focus request in a form usable on every SDK level. The constructor stores
 * the gain, handler and attributes. It wraps the listener in an AudioFocusHandler when callbacks
 * need moving off the main looper, and on API 26 and up it also builds the platform
 * AudioFocusRequest that AudioFocusManagerCompat later passes to the AudioManager. equals and
 * hashCode both use the gain, listener, handler and attributes.
 */
package app.mlite;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.media.AudioAttributesCompat;

public final class AudioFocusRequestCompat {
    public static final AudioAttributesCompat DEFAULT_AUDIO_ATTRIBUTES;
    public final int focusGain;
    public final Handler handler;
    public final AudioAttributesCompat audioAttributes;
    public final AudioManager.OnAudioFocusChangeListener listener;
    /**
     * Holds the platform AudioFocusRequest on API 26 and up and stays null below that.
     * getAudioFocusRequest only casts it.
     */
    public Object request;

    static {
        // The default attributes are built once, when the class loads, through the SDK-specific
        // builder. The usage is set to 1 and no content type is set.
        AudioAttributesBuilder builder = new AudioAttributesFactory().builder;
        builder.setUsage(1);
        AudioAttributesImpl impl = builder.build();
        DEFAULT_AUDIO_ATTRIBUTES = new AudioAttributesCompat(impl);
    }

    private AudioAttributes getAudioAttributes() {
        // Returns null when no attributes were given. Otherwise it casts what A00.A4U() returns to
        // the platform AudioAttributes type.
        return this.audioAttributes != null ? (AudioAttributes) this.audioAttributes.A00.A4U() : null;
    }

    public final AudioFocusRequest getAudioFocusRequest() {
        return (AudioFocusRequest) this.request;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioFocusRequestCompat)) {
            return false;
        }
        AudioFocusRequestCompat audioFocusRequestCompat = (AudioFocusRequestCompat) obj;
        if (this.focusGain != audioFocusRequestCompat.focusGain || !ObjectsCompat.equals(this.listener, audioFocusRequestCompat.listener) || !ObjectsCompat.equals(this.handler, audioFocusRequestCompat.handler) || !ObjectsCompat.equals(this.audioAttributes, audioFocusRequestCompat.audioAttributes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The trailing constant false is the same for every instance. The hash still agrees with
        // equals, because it mixes the same four fields that equals compares.
        return ObjectsCompat.hash(this.focusGain, this.listener, this.handler, this.audioAttributes, Boolean.valueOf(false));
    }

    public AudioFocusRequestCompat(int i, AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, Handler handler, AudioAttributesCompat audioAttributesCompat) {
        this.focusGain = i;
        this.handler = handler;
        this.audioAttributes = audioAttributesCompat;
        // Before API 26 callbacks are delivered on the main looper, so re-post them to the caller's handler
        if (Build.VERSION.SDK_INT < 26 && handler.getLooper() != Looper.getMainLooper()) {
            // Below API 26 the handler must not be null, since its looper is read in the check
            // above. The wrapper then moves each change onto that looper.
            this.listener = new AudioFocusHandler(onAudioFocusChangeListener, handler);
        } else {
            this.listener = onAudioFocusChangeListener;
        }
        // On API 26 and up the listener is never wrapped. The platform request gets the original
        // listener together with the handler to deliver on.
        if (Build.VERSION.SDK_INT >= 26) {
            this.request = new AudioFocusRequest.Builder(this.focusGain).setAudioAttributes(getAudioAttributes()).setWillPauseWhenDucked(false).setOnAudioFocusChangeListener(this.listener, this.handler).build();
        }
    }
}
