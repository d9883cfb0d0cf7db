/*
 * Runnable that logs a REQUESTED_PLAYING playback event for the owning logger. It records the
 * playback position and a debug reason, and sends the event through
 * GrootLoggingInterfaceDefaultImp.logEvent. Nothing is added or sent when the event reports that
 * it is not loggable.
 */
package com.facebook.video.logger;

import app.mlite.AnalyticsEvent2;
import com.facebook.video.logger.GrootLoggingInterfaceDefaultImp;
import app.mlite.PlaybackEvent;
import app.mlite.VideoLogKey;

public final class GrootLoggingInterfaceDefaultImp$1 implements Runnable {
    public final GrootLoggingInterfaceDefaultImp owner;
    public final int position;
    public final String reason;

    public GrootLoggingInterfaceDefaultImp$1(GrootLoggingInterfaceDefaultImp owner, int position, String reason) {
        this.owner = owner;
        this.position = position;
        this.reason = reason;
    }

    @Override
    public final void run() {
        GrootLoggingInterfaceDefaultImp owner = this.owner;
        int position = this.position;
        String reason = this.reason;
        AnalyticsEvent2 event = GrootLoggingInterfaceDefaultImp.createEvent(PlaybackEvent.REQUESTED_PLAYING);
        if (event.isLoggable()) {
            // Integer division converts milliseconds to whole seconds, dropping the fraction; for
            // example, 2500 ms is logged as 2.
            event.addNumber(VideoLogKey.VIDEO_TIME_POSITION.toString(), position / 1000);
            event.addString(VideoLogKey.DEBUG_REASON.toString(), reason);
            GrootLoggingInterfaceDefaultImp.logEvent(owner, event);
        }
    }
}
