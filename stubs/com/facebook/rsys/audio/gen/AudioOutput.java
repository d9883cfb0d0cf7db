// Stand-in for outside code (rsys): where call audio is played.
package com.facebook.rsys.audio.gen;

public enum AudioOutput {
    EARPIECE_AUDIO_OUTPUT,
    SPEAKER_AUDIO_OUTPUT
}
