package app.mlite;

/** Settings of a video recording (passed to CameraApi.startVideoRecording). */
public final class VideoSettings {
}
