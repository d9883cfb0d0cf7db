/*
 * Builds audio attributes before API 21 by storing the usage and content type in the builder and
 * copying them into an AudioAttributesImplBase on build. The setters return the builder for
 * chaining.
 */
package app.mlite;

import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplBase;

/** Builds audio attributes before API 21: the usage and content type are only kept. */
public final class AudioAttributesBuilderBase implements AudioAttributesBuilder {
    public int usage;
    public int contentType;

    @Override
    public AudioAttributesImpl build() {
        AudioAttributesImplBase impl = new AudioAttributesImplBase();
        impl.mUsage = this.usage;
        impl.mContentType = this.contentType;
        // -1 leaves the legacy stream unset, as the API 21 builder's fill does.
        impl.mLegacyStream = -1;
        return impl;
    }

    @Override
    public AudioAttributesBuilder setContentType(int contentType) {
        this.contentType = contentType;
        return this;
    }

    @Override
    public AudioAttributesBuilder setUsage(int usage) {
        this.usage = usage;
        return this;
    }
}
