/*
 * Runnable that logs either a STARTED_PLAYING or an UNPAUSED event from a player-state snapshot.
 * It picks the live position for DASH_LIVE or VIDEO_PROTOCOL streams and the current position
 * otherwise. For other formats it clamps that position into range. It stores the result in
 * owner.lastPositionMs, which the pause and finish tasks later read. The event type depends on
 * whether the owner's video id has been seen before in a shared cache.
 */
package com.facebook.video.logger;

import app.mlite.AnalyticsEvent2;
import com.facebook.video.logger.GrootLoggingInterfaceDefaultImp;
import app.mlite.Logger;
import app.mlite.PlaybackEvent;
import app.mlite.StreamingFormat;
import app.mlite.StringSetCache;
import app.mlite.VideoLogKey;

import android.os.SystemClock;

import com.facebook.video.heroplayer.ipc.LiveState;
import com.facebook.video.heroplayer.ipc.ServicePlayerState;

public final class GrootLoggingInterfaceDefaultImp$2 implements Runnable {
    public final GrootLoggingInterfaceDefaultImp owner;
    public final ServicePlayerState playerState;
    public final LiveState liveState;

    public GrootLoggingInterfaceDefaultImp$2(GrootLoggingInterfaceDefaultImp owner, ServicePlayerState playerState, LiveState liveState) {
        this.owner = owner;
        this.playerState = playerState;
        this.liveState = liveState;
    }

    @Override
    public final void run() {
        GrootLoggingInterfaceDefaultImp owner = this.owner;
        ServicePlayerState playerState = this.playerState;
        StreamingFormat dashLive = StreamingFormat.DASH_LIVE;
        String dashLiveName = dashLive.toString();
        String streamingFormat = playerState.streamingFormat;
        boolean isDashLive = dashLiveName.equals(streamingFormat);
        long position;
        // Live formats use livePositionMs; every other format, including a null format, uses
        // currentPositionMs.
        if (!isDashLive && !StreamingFormat.VIDEO_PROTOCOL.toString().equals(streamingFormat)) {
            position = playerState.currentPositionMs;
        } else {
            position = playerState.livePositionMs;
        }
        dashLive.toString();
        // Only non-live positions are clamped, so a negative live position passes through
        // unchanged.
        if (!isDashLive && !StreamingFormat.VIDEO_PROTOCOL.toString().equals(streamingFormat)) {
            if (position < 0L) {
                Logger.logWarningVarargs("ServicePlayerState", "negative position=%d", position);
                position = 0L;
            } else {
                long duration = playerState.durationMs;
                // A duration of 0 or less disables the upper clamp. For example, position 9000
                // with duration 8000 becomes 8000 and is logged as 8 seconds.
                if (duration > 0L && position > duration) {
                    Logger.logWarningVarargs("ServicePlayerState", "position=%d bigger than duration=%d", position, duration);
                    position = duration;
                }
            }
        }
        // Stored before the loggable check, so later pause and finish events see this position
        // even if this event is dropped.
        owner.lastPositionMs = position;
        int positionInt = (int) position;
        String videoId = owner.videoId;
        int isNew = 1;
        PlaybackEvent playbackEvent;
        // Without a video id, a position of exactly 0 is treated as a fresh start and any other
        // position as a resume.
        if (videoId == null) {
            if (positionInt != 0) {
                playbackEvent = PlaybackEvent.UNPAUSED;
            } else {
                playbackEvent = PlaybackEvent.STARTED_PLAYING;
            }
        } else {
            StringSetCache seenIds = GrootLoggingInterfaceDefaultImp.startedVideoIds;
            int isNewVideo;
            // The lookup and the insert run under the cache's own lock, so the first task to see
            // an id reports STARTED_PLAYING and later ones report UNPAUSED. The put always runs,
            // which marks the id as seen.
            synchronized (seenIds) {
                isNewVideo = seenIds.get(videoId) != null ? 0 : isNew;
                seenIds.put(videoId, videoId);
            }
            if (isNewVideo == 0) {
                playbackEvent = PlaybackEvent.UNPAUSED;
            } else {
                playbackEvent = PlaybackEvent.STARTED_PLAYING;
            }
        }
        AnalyticsEvent2 event = GrootLoggingInterfaceDefaultImp.createEvent(playbackEvent);
        if (event.isLoggable()) {
            event.addNumber(VideoLogKey.VIDEO_TIME_POSITION.toString(), owner.lastPositionMs / 1000L);
            // Seconds elapsed since owner.startTimeMs; STALL_COUNT is always 1.
            event.addNumber(VideoLogKey.STALL_TIME.toString(), (SystemClock.elapsedRealtime() - owner.startTimeMs) / 1000L);
            event.addNumber(VideoLogKey.STALL_COUNT.toString(), 1);
            event.addString(VideoLogKey.STREAMING_FORMAT.toString(), streamingFormat);
            GrootLoggingInterfaceDefaultImp.logEvent(owner, event);
        }
    }
}
