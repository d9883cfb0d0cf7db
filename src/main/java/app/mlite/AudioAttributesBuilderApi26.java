package app.mlite;

import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi26;

/** Builds audio attributes on API 26 and later, where the platform takes every usage as it is. */
public final class AudioAttributesBuilderApi26 extends AudioAttributesBuilderApi21 {
    @Override
    public AudioAttributesImpl build() {
        return fill(new AudioAttributesImplApi26());
    }
}
