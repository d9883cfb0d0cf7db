package app.mlite;

/** The analytics event of the voice clip recorder (its recording_state and permission outcome). */
public final class AnalyticsContext2 {
    public static final LogMarker INSTANCE = LogMarker.create("audio_recorder", "audio_recording");

    private AnalyticsContext2() {
    }
}
