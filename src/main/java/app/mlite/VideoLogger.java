/*
 * Adds the same fields to each playback event this logger sends. It records the thread key, the
 * presentation as player_origin, the variant as player_version, the trigger, and the request time,
 * all taken from values fixed when the logger is built.
 */
package app.mlite;

import com.facebook.video.logger.GrootLoggingInterfaceDefaultImp;

/** Playback logger of a video played in a conversation by the app's own media player. */
public final class VideoLogger extends GrootLoggingInterfaceDefaultImp {
    public final String threadKey;
    public final PlaybackTrigger trigger;
    public final PlayerPresentation presentation;
    public final PlayerVariant variant;
    public final long timeRequestedMs;

    public VideoLogger(String threadKey, PlaybackTrigger trigger, PlayerPresentation presentation, PlayerVariant variant, long timeRequestedMs) {
        super(null);
        this.threadKey = threadKey;
        this.trigger = trigger;
        this.presentation = presentation;
        this.variant = variant;
        this.timeRequestedMs = timeRequestedMs;
    }

    @Override
    protected void addCommonFields(AnalyticsEvent2 event) {
        event.addString("thread_key", this.threadKey);
        event.addString(VideoLogKey.PLAYER_ORIGIN.toString(), this.presentation.toString());
        event.addString(VideoLogKey.PLAYER_VERSION.toString(), this.variant.toString());
        event.addString("playback_trigger", this.trigger.toString());
        // The request time goes in as a number, while the other four fields go in as strings.
        event.addNumber(VideoLogKey.REQUEST_TIME.toString(), this.timeRequestedMs);
    }
}
