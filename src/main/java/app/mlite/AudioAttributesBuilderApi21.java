package app.mlite;

import android.media.AudioAttributes;

import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;

/** Builds audio attributes through the platform's AudioAttributes (API 21 and later). */
public class AudioAttributesBuilderApi21 implements AudioAttributesBuilder {
    public final AudioAttributes.Builder platformBuilder = new AudioAttributes.Builder();

    @Override
    public AudioAttributesImpl build() {
        return fill(new AudioAttributesImplApi21());
    }

    /** Puts the built platform attributes into impl, with no legacy stream type. */
    protected final AudioAttributesImpl fill(AudioAttributesImplApi21 impl) {
        impl.mAudioAttributes = this.platformBuilder.build();
        impl.mLegacyStreamType = -1;
        return impl;
    }

    @Override
    public AudioAttributesBuilder setContentType(int contentType) {
        this.platformBuilder.setContentType(contentType);
        return this;
    }

    @Override
    public AudioAttributesBuilder setUsage(int usage) {
        this.platformBuilder.setUsage(usage);
        return this;
    }
}
