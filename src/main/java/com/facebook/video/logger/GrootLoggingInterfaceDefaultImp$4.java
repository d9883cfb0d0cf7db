/*
 * Runnable that logs a PAUSED event. It uses the last position stored by the start/unpause task,
 * plus the buffer length and streaming format passed in. Cache size and video dimensions are fixed
 * at -1 by the constructor.
 */
package com.facebook.video.logger;

import app.mlite.AnalyticsEvent2;
import com.facebook.video.logger.GrootLoggingInterfaceDefaultImp;
import app.mlite.PlaybackEvent;
import app.mlite.StreamingFormat;
import app.mlite.VideoLogKey;

public final class GrootLoggingInterfaceDefaultImp$4 implements Runnable {
    public final GrootLoggingInterfaceDefaultImp owner;
    public final int bufferMs;
    public final int cacheMs;
    public final int videoWidth;
    public final int videoHeight;
    public final StreamingFormat streamingFormat;

    public GrootLoggingInterfaceDefaultImp$4(GrootLoggingInterfaceDefaultImp owner, int bufferMs, StreamingFormat streamingFormat) {
        this.owner = owner;
        this.bufferMs = bufferMs;
        // Fixed at -1 for every instance; the constructor takes no values for these fields.
        cacheMs = -1;
        videoWidth = -1;
        videoHeight = -1;
        this.streamingFormat = streamingFormat;
    }

    @Override
    public final void run() {
        GrootLoggingInterfaceDefaultImp owner = this.owner;
        int bufferMs = this.bufferMs;
        int cacheMs = this.cacheMs;
        int videoWidth = this.videoWidth;
        int videoHeight = this.videoHeight;
        StreamingFormat streamingFormat = this.streamingFormat;
        AnalyticsEvent2 event = GrootLoggingInterfaceDefaultImp.createEvent(PlaybackEvent.PAUSED);
        if (event.isLoggable()) {
            // All millisecond values are divided to whole seconds. The cache value −1 / 1000
            // becomes 0, while the width and height are passed through as −1. A buffer of 2500 ms
            // becomes 2.
            GrootLoggingInterfaceDefaultImp.addPlaybackParameters(event, owner.lastPositionMs / 1000L, bufferMs / 1000, cacheMs / 1000, videoWidth, videoHeight);
            event.addString(VideoLogKey.STREAMING_FORMAT.toString(), streamingFormat.toString());
            GrootLoggingInterfaceDefaultImp.logEvent(owner, event);
        }
    }
}
