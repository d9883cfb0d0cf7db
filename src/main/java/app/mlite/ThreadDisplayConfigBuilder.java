/*
 * Mutable fields for ThreadDisplayConfig. speed defaults to 1.0, minBitrate to 100 and maxBitrate
 * to Integer.MAX_VALUE; the rest take Java defaults.
 */
package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class ThreadDisplayConfigBuilder {
    public float speed = 1.0f;

    public int width;

    public int height;

    public int bufferSize;

    public boolean muted;

    public boolean looping;

    public boolean autoPlay;

    public int minBitrate = 100;

    public int maxBitrate = Integer.MAX_VALUE;

    public int startOffset;

    public ThreadKey threadKey;

    public int bitrate;

    public String sourceTag;
}
