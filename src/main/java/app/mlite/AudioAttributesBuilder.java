/*
 * Chainable builder contract: each setter returns the builder, and build yields an
 * AudioAttributesImpl.
 */
package app.mlite;

import androidx.media.AudioAttributesImpl;

public interface AudioAttributesBuilder {
    AudioAttributesImpl build();

    AudioAttributesBuilder setContentType(int i);

    AudioAttributesBuilder setUsage(int i);
}
