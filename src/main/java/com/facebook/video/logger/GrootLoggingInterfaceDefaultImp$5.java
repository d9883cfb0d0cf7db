/*
 * Runnable that logs a FINISHED_PLAYING event. It first resets the owner's stored position to 0,
 * then attaches the buffer length and streaming format, and counts the completion on the owner.
 * Like the pause task, it fixes cache size and dimensions at -1.
 */
package com.facebook.video.logger;

import app.mlite.AnalyticsEvent2;
import com.facebook.video.logger.GrootLoggingInterfaceDefaultImp;
import app.mlite.PlaybackEvent;
import app.mlite.StreamingFormat;
import app.mlite.VideoLogKey;

public final class GrootLoggingInterfaceDefaultImp$5 implements Runnable {
    public final GrootLoggingInterfaceDefaultImp owner;
    public final int bufferMs;
    public final int cacheMs;
    public final int videoWidth;
    public final int videoHeight;
    public final StreamingFormat streamingFormat;

    public GrootLoggingInterfaceDefaultImp$5(GrootLoggingInterfaceDefaultImp owner, int bufferMs, StreamingFormat streamingFormat) {
        this.owner = owner;
        this.bufferMs = bufferMs;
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
        // Reset before the event is built, so the logged position is always 0. The reset happens
        // whether or not the event is loggable.
        owner.lastPositionMs = 0L;
        AnalyticsEvent2 event = GrootLoggingInterfaceDefaultImp.createEvent(PlaybackEvent.FINISHED_PLAYING);
        if (event.isLoggable()) {
            GrootLoggingInterfaceDefaultImp.addPlaybackParameters(event, owner.lastPositionMs / 1000L, bufferMs / 1000, cacheMs / 1000, videoWidth, videoHeight);
            event.addString(VideoLogKey.STREAMING_FORMAT.toString(), streamingFormat.toString());
            GrootLoggingInterfaceDefaultImp.logEvent(owner, event);
            // Incremented only when the event was loggable and sent, so finishedCount counts
            // logged finishes, not every run.
            owner.finishedCount++;
        }
    }
}
