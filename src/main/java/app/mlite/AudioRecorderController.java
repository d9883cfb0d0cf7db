/*
 * Pairs a recording-session holder, created from the given audio source, with a composer delegate,
 * and turns numeric recording-session error codes into analytics events.
 */
package app.mlite;

public final class AudioRecorderController {
    public final RecordingSessionHolder sessionHolder;
    public final ComposerDelegate tracker;

    public AudioRecorderController(AudioSource audioSource, ComposerDelegate composerDelegate) {
        this.sessionHolder = new RecordingSessionHolder(audioSource);
        this.tracker = composerDelegate;
    }

    /**
     * Maps the code to a recording_state value: 1 gives canceled, 2 gives error and 3 gives
     * too_short. Each event is sent only when its shouldLog check passes. Any other code sends no
     * event and is logged at severe level instead.
     */
    public static void reportSessionError(int i) {
        String str;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    Logger.severe("AudioRecorderSession", "Unknown AudioRecorderSessionError=%d", Integer.valueOf(i));
                    return;
                }
                AnalyticsEvent2 analyticsEvent2 = AnalyticsLoggerFactory.create(AnalyticsContext2.INSTANCE);
                if (analyticsEvent2.shouldLog()) {
                    analyticsEvent2.put("recording_state", "too_short");
                    analyticsEvent2.log();
                    return;
                }
                return;
            }
            AnalyticsEvent2 analyticsEvent22 = AnalyticsLoggerFactory.create(AnalyticsContext2.INSTANCE);
            if (analyticsEvent22.shouldLog()) {
                str = "error";
                analyticsEvent22.put("recording_state", str);
                analyticsEvent22.log();
                return;
            }
            return;
        }
        AnalyticsEvent2 analyticsEvent23 = AnalyticsLoggerFactory.create(AnalyticsContext2.INSTANCE);
        if (analyticsEvent23.shouldLog()) {
            str = "canceled";
            analyticsEvent23.put("recording_state", str);
            analyticsEvent23.log();
        }
    }
}
