/*
 * Read-only view of a video recording's values at one moment, looked up by the RecordingState keys
 * declared below; getValue insists on a present value, while getNullable lets the caller handle
 * its absence.
 */
package app.mlite;

import java.util.HashMap;
import java.util.Map;

/** The values of a started or finished video recording, read by key. */
public final class RecordingResult2 {
    public static final RecordingState FILE_PATH = new RecordingState("file_path");
    public static final RecordingState WIDTH = new RecordingState("width");
    public static final RecordingState HEIGHT = new RecordingState("height");
    public static final RecordingState ROTATION = new RecordingState("rotation");
    public static final RecordingState FACING = new RecordingState("facing");
    public static final RecordingState FRAME_RATE = new RecordingState("frame_rate");
    public static final RecordingState STABILIZED = new RecordingState("stabilized");
    public static final RecordingState DURATION = new RecordingState("duration");
    public static final RecordingState START_TIME = new RecordingState("start_time");
    public static final RecordingState AUDIO_CODEC = new RecordingState("audio_codec");
    public static final RecordingState VIDEO_CODEC = new RecordingState("video_codec");

    private final Map<RecordingState, Object> values;

    public RecordingResult2(RecordingSession2 session) {
        // The copy is taken at construction, so later changes to the session's map don't show in
        // this result.
        this.values = new HashMap<>(session.values);
    }

    /** The value under the key; throws when the recording has none. */
    public Object getValue(RecordingState key) {
        Object value = this.values.get(key);
        // A key mapped to null throws too, since get cannot tell it apart from a missing key.
        if (value == null) {
            throw new IllegalArgumentException("Recording has no " + key);
        }
        return value;
    }

    /** The value under the key, or null. */
    public Object getNullable(RecordingState key) {
        return this.values.get(key);
    }
}
