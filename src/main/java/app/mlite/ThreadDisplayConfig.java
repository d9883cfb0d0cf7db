/*
 * Immutable settings copied field by field from a ThreadDisplayConfigBuilder, so later changes to
 * the builder's fields do not reach it. threadKey still refers to the same ThreadKey object the
 * builder held.
 */
package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class ThreadDisplayConfig {
    public final float speed;
    public final int width;
    public final int height;
    public final int bufferSize;
    public final boolean muted;
    public final boolean looping;
    public final boolean autoPlay;
    public final int minBitrate;
    public final int maxBitrate;
    public final int startOffset;
    public final ThreadKey threadKey;
    public final int bitrate;
    public final String sourceTag;

    /**
     * A null builder throws NullPointerException on the first field read.
     */
    public ThreadDisplayConfig(ThreadDisplayConfigBuilder builder) {
        speed = builder.speed;
        width = builder.width;
        height = builder.height;
        bufferSize = builder.bufferSize;
        muted = builder.muted;
        looping = builder.looping;
        autoPlay = builder.autoPlay;
        minBitrate = builder.minBitrate;
        maxBitrate = builder.maxBitrate;
        startOffset = builder.startOffset;
        threadKey = builder.threadKey;
        bitrate = builder.bitrate;
        sourceTag = builder.sourceTag;
    }
}
