package app.mlite;

import android.media.MediaFormat;

/** The bitrate that a copied sound track takes: its own, 128 kbit/s when it does not say, 0 without sound. */
public final class TranscodeCallbackA {
    public long audioBitrate(MediaFormat audioFormat) {
        if (audioFormat == null) {
            return 0L;
        }
        return audioFormat.containsKey(MediaFormat.KEY_BIT_RATE) ? audioFormat.getInteger(MediaFormat.KEY_BIT_RATE) : 128_000L;
    }
}
