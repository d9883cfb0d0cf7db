package app.mlite;

/** Told about a video recording that the camera makes; the recorders here take none yet (null). */
public interface RecordingCallback {
}
