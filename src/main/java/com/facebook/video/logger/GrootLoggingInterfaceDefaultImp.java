package com.facebook.video.logger;

import android.os.Handler;
import android.os.HandlerThread;

import app.mlite.AnalyticsEvent;
import app.mlite.AnalyticsEvent2;
import app.mlite.PlaybackEvent;
import app.mlite.StringSetCache;
import app.mlite.VideoLogKey;

/**
 * Logs the playback events of one video. The events are built and logged on the handler's
 * background thread.
 */
public class GrootLoggingInterfaceDefaultImp {
    /** Ids of the videos that have started playing in this process, so a replay logs UNPAUSED. */
    public static final StringSetCache startedVideoIds = new StringSetCache(100);
    private static Handler sharedHandler;

    public final Handler handler;
    /** Id of the played video; null when unknown. */
    public final String videoId;
    /** Last known playback position, set when playing starts and reset when it finishes. */
    public long lastPositionMs;
    /** When the current play request was made, in elapsed-realtime milliseconds. */
    public long startTimeMs;
    public int finishedCount;

    public GrootLoggingInterfaceDefaultImp(String videoId) {
        this.videoId = videoId;
        this.handler = handler();
    }

    private static synchronized Handler handler() {
        if (sharedHandler == null) {
            HandlerThread thread = new HandlerThread("VideoLogger");
            thread.start();
            sharedHandler = new Handler(thread.getLooper());
        }
        return sharedHandler;
    }

    public static AnalyticsEvent2 createEvent(PlaybackEvent playbackEvent) {
        return new AnalyticsEvent2(AnalyticsEvent.create("video", playbackEvent.toString()));
    }

    public static void addPlaybackParameters(AnalyticsEvent2 event, long positionSeconds, int bufferSeconds, int cacheSeconds, int videoWidth, int videoHeight) {
        event.addNumber(VideoLogKey.VIDEO_TIME_POSITION.toString(), positionSeconds);
        event.addNumber(VideoLogKey.BUFFER_SIZE.toString(), bufferSeconds);
        event.addNumber(VideoLogKey.CACHE_SIZE.toString(), cacheSeconds);
        event.addNumber(VideoLogKey.VIDEO_WIDTH.toString(), videoWidth);
        event.addNumber(VideoLogKey.VIDEO_HEIGHT.toString(), videoHeight);
    }

    /** Adds the fields that every event of this video carries, then logs the event. */
    public static void logEvent(GrootLoggingInterfaceDefaultImp owner, AnalyticsEvent2 event) {
        if (owner.videoId != null) {
            event.addString(VideoLogKey.VIDEO_ID.toString(), owner.videoId);
        }
        owner.addCommonFields(event);
        event.log();
    }

    /** Fields that the kind of player adds to each event. */
    protected void addCommonFields(AnalyticsEvent2 event) {
    }
}
